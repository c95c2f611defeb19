/*
 * Lists refresh packets that can be bought and takes payment for the chosen one by one of several
 * pay types. initData sets up the WeChat API, the packet adapter and the presenter, then requests
 * the list. Tapping a row stores the adapter's selection in mSelectedRefresh. The buy button opens
 * PayTypeDialog, whose callback records the type in mSelectedPayType and calls the presenter
 * method for that type. Every purchase uses the single "buyRefreshApi" tag, so onSuccess reads
 * mSelectedPayType to decide how to handle the reply: a toast for types 1 and 2, a WeChat PayReq
 * for 3 and an Alipay order string for 4. WeChat completion comes back as an RxBus event, which
 * closes the screen.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.RefreshPacketAdapter
import com.norteren.noobmoney.entity.v2.RefreshPacket
import com.norteren.noobmoney.entity.v2.WechatEntity
import com.norteren.noobmoney.mvp.presenter.RefreshPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.mvp.view.widget.PayTypeDialog
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.rxbus.RxEvent
import com.norteren.noobmoney.util.RxSchedulerMapper
import com.norteren.noobmoney.util.ToastUtils
import com.norteren.noobmoney.wxapi.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_refresh_buy.*

class RefreshBuyActivity : BaseActivity(), View.OnClickListener, IView {
    // The adapter shares this list, so appending here and notifying is enough to show new packets.
    private val mData = arrayListOf<RefreshPacket>()
    private var mSelectedRefresh: RefreshPacket? = null
    // Stays 0 until a type is picked, and is set before each purchase request so onSuccess can
    // tell apart replies that share the same tag.
    private var mSelectedPayType = 0
    private lateinit var mAdapter: RefreshPacketAdapter
    private lateinit var mPresenter: RefreshPresenter
    override fun layoutResID(): Int {
        return R.layout.activity_refresh_buy
    }

    override fun initData() {
        tv_title.text = "购买刷新包"
        iv_back.setOnClickListener(this)
        tv_buy.setOnClickListener(this)
        // Assigns the lateinit iWxApi declared further down; wechatPay relies on this having run
        // first.
        iWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        iWxApi.registerApp("YOUR_WECHAT_APP_ID")
        mPresenter = RefreshPresenter(this)
        val adapter = RefreshPacketAdapter(mData)
        // Calling select and then reading getSelected keeps mSelectedRefresh matched to the row
        // the adapter shows as chosen.
        adapter.setOnItemClickListener { a, _, p ->
            val adapter = a as RefreshPacketAdapter
            adapter.select(p)
            mSelectedRefresh = adapter.getSelected()
        }
        rv_refresh_package.adapter = adapter
        mAdapter = adapter
        showProgress()
        // This tag sends the packet list to the first branch of onSuccess.
        mPresenter.canBuyRefreshListApi("canBuyRefreshListApirenwu")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_buy -> {
                if (mSelectedRefresh == null) {
                    ToastUtils.showShortToastSafe("请选择刷新包")
                    return
                }
                // The callback is set after show and receives the chosen pay type as an Int.
                val dialog = PayTypeDialog.getInstance()
                dialog.show(supportFragmentManager, "payType")
                dialog.setClickCallback {
                    // Types 1 and 2 share the plain buy call. Values outside 1 to 4 do nothing and
                    // leave the dialog open.
                    if (it in 1..2) {
                        mSelectedPayType = it
                        // The double-bang holds because the buy button returns early until a
                        // packet has been tapped, and mSelectedRefresh is never reset to null.
                        val selectedRefresh = mSelectedRefresh!!
                        mPresenter.buyRefreshApi(
                            selectedRefresh.rs_id,
                            it,
                            selectedRefresh.real_price,
                            "buyRefreshApi"
                        )
                        // The dialog closes only after the request has been issued.
                        dialog.dismiss()
                    } else if (it == 3) {
                        mSelectedPayType = it
                        val selectedRefresh = mSelectedRefresh!!
                        mPresenter.buyRefreshApiWeChat(
                            selectedRefresh.rs_id,
                            it,
                            selectedRefresh.real_price,
                            "buyRefreshApi"
                        )

                        dialog.dismiss()
                    } else if (it == 4) {
                        mSelectedPayType = it
                        val selectedRefresh = mSelectedRefresh!!
                        mPresenter.buyRefreshApiAlipay(
                            selectedRefresh.rs_id,
                            it,
                            selectedRefresh.real_price,
                            "buyRefreshApi"
                        )

                        dialog.dismiss()
                    }
                }
            }
        }
    }

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        dismissProgress()
        if (actionType == "canBuyRefreshListApirenwu") {
            val data = data as List<RefreshPacket>
            // An empty list leaves the view as it was.
            if (data.isNotEmpty()) {
                mData.addAll(data)
                mAdapter.notifyDataSetChanged()
            }
        } else if (actionType == "buyRefreshApi") {
            if (mSelectedPayType == 1 || mSelectedPayType == 2) {
                // For types 1 and 2 a toast appears only when code equals "100"; any other code
                // shows nothing here.
                if ("100" == code) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }
            } else if (mSelectedPayType == 3) {
                // If the reply is not a WechatEntity, nothing happens.
                val data = data as? WechatEntity ?: return
                this.wechatPay(data)
            } else if (mSelectedPayType == 4) {
                // Likewise, a reply that is not a String order is ignored.
                this.alipay(data as? String ?: return)
            }
        }
    }

    // A null message closes the spinner without showing a toast.
    override fun onFailed(code: String?, msg: String?) {
        dismissProgress()
        msg?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    // Copies the order fields from the server reply into a PayReq one by one; the sign comes from
    // paySign.
    private fun wechatPay(wxEntity: WechatEntity) {
        val wechatPayReq = PayReq()
        wechatPayReq.appId = wxEntity.appid
        wechatPayReq.partnerId = wxEntity.partnerid
        wechatPayReq.prepayId = wxEntity.prepayid
        wechatPayReq.packageValue = wxEntity.`package`
        wechatPayReq.nonceStr = wxEntity.noncestr
        wechatPayReq.timeStamp = wxEntity.timestamp
        wechatPayReq.sign = wxEntity.paySign
        // sendReq hands the request to WeChat; the outcome arrives later through receiveEvent, not
        // through a return value.
        iWxApi.sendReq(wechatPayReq)
    }

    private lateinit var iWxApi: IWXAPI

    // Returning true signs this screen up for RxBus, which is how receiveEvent gets the "weixin"
    // event.
    override fun isRegistRxBus(): Boolean {
        return true
    }

    override fun receiveEvent(rxEvent: RxEvent?) {
        if (rxEvent?.busName == "weixin") {//微信支付成功返回
            Toast.makeText(
                this,
                "微信支付成功",
                Toast.LENGTH_SHORT
            ).show()
            // finish runs 500 ms after the toast is shown.
            Handler().postDelayed({ finish() }, 500)

        }
    }

    // payV2 blocks until the Alipay flow ends. It runs inside the stream, so the schedulers
    // applied by io2main decide its thread and the thread where the subscriber runs.
    private fun alipay(orderInfo: String) {
        Observable.just(orderInfo)
            .map {
                val alipay = PayTask(this@RefreshBuyActivity)
                val result = alipay.payV2(orderInfo, true)
                return@map result
            }
            .map { result ->
                val res = PayResult(result)
                return@map res
            }
            .compose(RxSchedulerMapper.io2main())
            // Errors end the stream without a result, so the subscriber lambda never receives a
            // null PayResult when payV2 or parsing fails.
            .onErrorResumeNext(Observable.empty())
            .subscribe { payResult ->
                val resultStatus = payResult.getResultStatus()
                // Only status "9000" counts as success; any other status shows the memo text from
                // the result.
                if ("9000" == resultStatus) {
                    ToastUtils.showShortToastSafe("支付成功")
                } else {
                    Toast.makeText(this, payResult.getMemo(), Toast.LENGTH_SHORT).show()
                }

            }

    }
}
