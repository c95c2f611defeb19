/*
 * Shows the user's current membership from stored preferences, loads the tiers that can be bought
 * through VipPresenter, and lets the user pick a tier and pay for it. initData fills the header
 * from SPUtils and sends the membercanbuyapi request. onSuccess then builds the tier list, with a
 * locally made free tier at index 0, and selects index 1. Buy or upgrade opens PayTypeDialog, and
 * the chosen type, kept in mSelectedPayType, decides how the later memberbuyapi response is
 * handled: pay types 1 and 2 finish at once, WeChat sends a PayReq and waits for the "weixin" bus
 * event, and Alipay runs PayTask off the main thread. Every successful path writes the chosen
 * tier's type to "vip_type".
 */
package com.norteren.noobmoney.mvp.view.activity

import android.content.Context
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.norteren.noobmoney.R
import com.norteren.noobmoney.adapter.v2.BecomeVipAdapter
import com.norteren.noobmoney.entity.v2.Vip
import com.norteren.noobmoney.entity.v2.WechatEntity
import com.norteren.noobmoney.helper.ImageLoader
import com.norteren.noobmoney.mvp.presenter.VipPresenter
import com.norteren.noobmoney.mvp.view.widget.PayTypeDialog
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.rxbus.RxEvent
import com.norteren.noobmoney.util.RxSchedulerMapper
import com.norteren.noobmoney.util.SPUtils
import com.norteren.noobmoney.util.SignUtil
import com.norteren.noobmoney.util.ToastUtils
import com.norteren.noobmoney.wxapi.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_become_vip.*

class BecomeVipActivity : BaseActivity(), IView, BecomeVipAdapter.OnItemClickListener, View.OnClickListener {

    companion object {
        val TAG = BecomeVipActivity::class.java.simpleName
        /**
         * Pay-type codes that PayTypeDialog's callback delivers and onSuccess matches on; 1 and 2
         * are settled by the memberbuyapi response itself, while 3 and 4 hand off to the WeChat
         * and Alipay SDKs.
         */
        const val PAY_TYPE_TASK_MONEY = 1
        const val PAY_TYPE_PUBLISH_MONEY = 2
        const val PAY_TYPE_WECHAT = 3
        const val PAY_TYPE_ALIPAY = 4
    }


    private lateinit var iWxApi: IWXAPI


    private var vipType: Int = 0
    // Set when a pay type is chosen and read later in onSuccess, so any memberbuyapi response is
    // handled according to whichever type was chosen last.
    private var mSelectedPayType: Int = 0


    // Assigned only when membercanbuyapi returns at least one server tier, or when an item is
    // clicked; the buy handlers and the payment callbacks all read it.
    private lateinit var mCurrentVip: Vip
    private var mVips: ArrayList<Vip> = arrayListOf()
    private lateinit var mPresenter: VipPresenter
    private lateinit var mAdapter: BecomeVipAdapter


    override fun layoutResID(): Int = R.layout.activity_become_vip

    // receiveEvent depends on bus registration to learn that a WeChat payment has finished.
    override fun isRegistRxBus(): Boolean = true


    override fun initData() {

        iWxApi = WXAPIFactory.createWXAPI(this, "your_wechat_app_id", true)
        iWxApi.registerApp("your_wechat_app_id")

        iv_finish.setOnClickListener(this)
        btn_become_vip.setOnClickListener(this)
        ll_upgrade.setOnClickListener(this)

        val vip_name = SPUtils.getInstance().getString("vip_name")
        tv_vip_type.text = vip_name


        // The stored vip_type is used directly as an index into R.array.vip_types, so it must lie
        // within that array's bounds; the default 0 picks the first entry.
        vipType = SPUtils.getInstance().getInt("vip_type", 0)
        val array_vip_types = resources.getStringArray(R.array.vip_types)
        val vip_logo = array_vip_types[vipType]
        tv_vip_logo.text = vip_logo

        val vip_stop_time = SPUtils.getInstance().getString("vip_stop_time")
        // With no stored expiry the row is set INVISIBLE, which keeps its space in the layout
        // rather than collapsing it.
        if (TextUtils.isEmpty(vip_stop_time)) {
            tv_valid_time.visibility = View.INVISIBLE
        } else {
            tv_valid_time.visibility = View.VISIBLE
            tv_valid_time.text = "到期时间：$vip_stop_time"
        }

        val newavatar = SPUtils.getInstance().getString("newavatar")
        ImageLoader.displayImageDefaultHead(context, newavatar, iv_avatar)


        mAdapter = BecomeVipAdapter(mVips)
        mAdapter.listener = this
        rv_vip_types.layoutManager = GridLayoutManager(this, 4)
        rv_vip_types.adapter = mAdapter

        mPresenter = VipPresenter(this)
        // The signature is built over an empty parameter map because the list request carries no
        // other arguments.
        val sign = SignUtil.generateSignature(HashMap<String, String>(), "your_wechat_app_id")
        // This action string comes back as actionType in onSuccess, which is how the two request
        // kinds are told apart.
        mPresenter.membercanbuyapi(sign, "membercanbuyapi")

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_finish -> {
                finish()
            }
            R.id.btn_become_vip, R.id.ll_upgrade -> {
                val mscore: Int
                // Buy charges the tier's price and upgrade charges its upgreaPrice; the amount is
                // read here, before the dialog opens.
                if (v?.id == R.id.btn_become_vip) {
                    mscore = mCurrentVip.price
                } else {
                    mscore = mCurrentVip.upgreaPrice
                }

                val payTypeDialog: PayTypeDialog = PayTypeDialog.getInstance()
                payTypeDialog.show(supportFragmentManager, "payType")
                payTypeDialog.setClickCallback {
                    // Any value outside 1..4 leaves the dialog open and sends no request.
                    if (it in 1..2) {
                        mSelectedPayType = it
                        //金钱/佣金购买会员
                        mPresenter.memberbuyapi(mCurrentVip.type, mSelectedPayType, mscore, "memberbuyapi")
                        payTypeDialog.dismiss()
                    } else if (it == 3) {
                        mSelectedPayType = it
                        mPresenter.memberbuyapiWechat(mCurrentVip.type, mSelectedPayType, mscore, "memberbuyapi")
                        payTypeDialog.dismiss()
                    } else if (it == 4) {
                        mSelectedPayType = it
                        mPresenter.memberbuyapiAlipay(mCurrentVip.type, mSelectedPayType, mscore, "memberbuyapi")
                        payTypeDialog.dismiss()
                    }
                }

            }
        }

    }


    override fun onSuccess(code: String, msg: String, data: Any, actionType: String) {
        if (actionType == "membercanbuyapi") {
            val vips = data as List<Vip>
            // A free tier with price 0 is built locally and always placed at index 0, ahead of the
            // server tiers; onItemClicked treats position 0 as this tier and shows ll_pt instead
            // of HTML.
            val vp = Vip()
            vp.name = "普通会员"
            vp.price = 0
            mVips.add(vp)
            mVips.addAll(vips)

            // Index 1 is the first server tier. If the server list is empty, only the free tier
            // exists, nothing is selected and mCurrentVip stays unassigned.
            if (mVips.size > 1) {
                mVips[1].isSelected = true
                mCurrentVip = mVips[1]

                ll_pt.visibility = View.GONE
                tv_html.visibility = View.VISIBLE
                tv_vip_rights.text = resources.getString(R.string._rights,mCurrentVip.name)
               // vipScope is rendered as an HTML fragment with no base URL.
               tv_html.loadDataWithBaseURL(null,  mVips[1].vipScope, "text/html", "UTF-8", null);

                setButtonVisibility()
            }


            mAdapter.notifyDataSetChanged()
        } else if (actionType == "memberbuyapi") {
            when (mSelectedPayType) {
                // These pay types are complete once the server answers, so the new type is saved
                // and the screen closes immediately.
                PAY_TYPE_TASK_MONEY, PAY_TYPE_PUBLISH_MONEY -> {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                    SPUtils.getInstance().put("vip_type", mCurrentVip.type)
                    finish()
                }
                PAY_TYPE_WECHAT -> {
                    // A response that is not a WechatEntity is dropped without a message; a
                    // successful WeChat payment is finished later in receiveEvent.
                    val wxEntity = data as? WechatEntity ?: return
                    wechatPay(wxEntity)

                }
                PAY_TYPE_ALIPAY -> {
                    val orderInfo = data as? String ?: return
                    alipay(orderInfo)
                }
            }
        }
    }

    private fun setButtonVisibility() {
        btn_become_vip.visibility = if (mCurrentVip.isCanBuy) View.VISIBLE else View.GONE
        ll_upgrade.visibility = if (mCurrentVip.isCanUpgrea) View.VISIBLE else View.GONE
        // The price label always shows upgreaPrice, even when only the buy button is visible.
        tv_money.text = "¥" + mCurrentVip.upgreaPrice
    }

    private fun wechatPay(wxEntity: WechatEntity) {
        val req = PayReq()
        req.appId = wxEntity.appid
        req.partnerId = wxEntity.partnerid
        req.prepayId = wxEntity.prepayid
        req.packageValue = wxEntity.`package`
        req.nonceStr = wxEntity.noncestr
        req.timeStamp = wxEntity.timestamp
        req.sign = wxEntity.paySign
        iWxApi.sendReq(req)
    }


    private fun alipay(orderInfo: String) {
        // payV2 blocks until the Alipay flow returns, which is why the call is wrapped in an
        // Observable composed with RxSchedulerMapper.io2main rather than run inline.
        Observable.just(orderInfo)
                .map { PayTask(this).payV2(orderInfo, true) }
                .map { PayResult(it) }
                .compose(RxSchedulerMapper.io2main())
                .onErrorReturn { null }
                .subscribe({
                    // Only this status string counts as paid. It updates the stored vip_type but
                    // leaves the activity open; any other status shows the SDK's memo.
                    if ("9000" == it.resultStatus) {
                        ToastUtils.showShortToastSafe("支付成功", *arrayOf<Any>())
                        SPUtils.getInstance().put("vip_type", mCurrentVip.type)
                    } else {
                        Toast.makeText(this, it.memo, Toast.LENGTH_SHORT).show()
                    }

                }, {
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
                })
    }







    override fun onFailed(code: String?, msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    // Position 0 is the locally built free tier, so it gets the static ll_pt block instead of the
    // HTML view.
    override fun onItemClicked(position: Int) {
        mCurrentVip = mVips[position]
        tv_vip_rights.text = resources.getString(R.string._rights,mCurrentVip.name)
        if (position == 0) {
            ll_pt.visibility = View.VISIBLE
            tv_html.visibility = View.GONE
        } else {
            ll_pt.visibility = View.GONE
            tv_html.visibility = View.VISIBLE
            tv_html.loadDataWithBaseURL(null,  mVips[position].vipScope, "text/html", "UTF-8", null);
        }
        setButtonVisibility()
    }

    override fun receiveEvent(rxEvent: RxEvent?) {

        // Only the "weixin" bus name is handled. finish is posted 500 ms later, while the vip_type
        // write below happens immediately.
        if (rxEvent?.busName == "weixin") {
            Toast.makeText(this, "微信支付成功", Toast.LENGTH_SHORT).show()
            Handler().postDelayed({ finish() }, 500)
            SPUtils.getInstance().put("vip_type", mCurrentVip.type)

        }

    }


}
