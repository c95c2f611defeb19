/*
 * Collects a complaint or rejection reason plus optional pictures for one order and submits it
 * through TaskPresenter. Tapping iv1, iv2 or iv3 remembers that view and opens a one-image gallery
 * picker. The chosen file is uploaded through AppPresenter, and the returned URL is stored in
 * mImages and shown in the remembered view. submit checks the text and orderId, then picks one of
 * three presenter calls by complainType. Both presenters answer through onSuccess and onFailed,
 * keyed by the action string passed with each call, so those strings must match the when branches
 * there.
 */
package com.norteren.noobmoney.mvp.view.activity.v2

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.norteren.noobmoney.R
import com.norteren.noobmoney.mvp.presenter.AppPresenter
import com.norteren.noobmoney.mvp.presenter.TaskPresenter
import com.norteren.noobmoney.mvp.view.activity.BaseActivity
import com.norteren.noobmoney.net.IView
import com.norteren.noobmoney.rxbus.RxBus
import com.norteren.noobmoney.rxbus.RxEvent
import com.norteren.noobmoney.util.SPUtils
import com.norteren.noobmoney.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_complain.*
import java.io.File

class ComplainActivity : BaseActivity(), View.OnClickListener, IView {

    /**
     * Values for the COMPLAIN_TYPE extra choose both the title and the request made in submit; 0
     * means the extra was absent.
     */
    companion object {
        const val COMPLAIN_TYPE = "complain_type"
        const val COMPLAIN_BY_PUBLISHER = 1
        const val COMPLAIN_BY_USER = 2
        const val COMPLAIN_NOT_PASSED = 3
        const val REQUEST_CODE_PICK_IMAGE = 1110
    }

    /**
     * The picture slot last tapped, set in upload before the picker opens and read when the upload
     * reply arrives, so the image shows in the slot that asked for it.
     */
    private lateinit var mTargetView: View

    private lateinit var appPresenter: AppPresenter

    /**
     * 任务id
     */
    private lateinit var orderId: String

    private var complainType = 0
    private lateinit var userId: String
    private lateinit var taskPresenter: TaskPresenter

    /**
     * Uploaded picture URLs in upload order, each stored as a one-entry map under the key
     * "picture".
     */
    private val mImages = ArrayList<Map<String, String>>()

    override fun initData() {
        orderId = intent.getStringExtra("orderId")
        complainType = intent.getIntExtra(COMPLAIN_TYPE, 0)
        userId = SPUtils.getInstance().getString("userid")

        // A missing type ends the screen, since submit has no branch for 0.
        if (complainType == 0) {
            ToastUtils.showShortToastSafe("投诉类型出错，请重试")
            finish()
        }

        if (complainType == COMPLAIN_NOT_PASSED) {
            tv_title.text = "不合格"
        } else {
            tv_title.text = "投诉"
        }


        iv_back.setOnClickListener(this)
        btn_submit.setOnClickListener(this)
        iv1.setOnClickListener(this)
        iv2.setOnClickListener(this)
        iv3.setOnClickListener(this)

        appPresenter = AppPresenter(this)
        taskPresenter = TaskPresenter(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.btn_submit -> submit()
            // v cannot be null here because its id matched.
            R.id.iv1, R.id.iv2, R.id.iv3 -> upload(v!!)
        }
    }

    private fun upload(v: View) {
        mTargetView = v
        // With minimum and maximum both 1, exactly one image comes back, and compression makes
        // onActivityResult prefer its compressed path.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .forResult(REQUEST_CODE_PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked; only a result carrying a non-empty selection leads to an
        // upload.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && data != null) {
            val selectList = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION) as List<LocalMedia>?
            if (selectList != null && selectList.isNotEmpty()) {
                val media = selectList[0]
                // The "submituploadfile" tag routes the upload reply to the matching branch of
                // onSuccess.
                appPresenter.submituploadfile(File(if (media.isCompressed) media.compressPath else media.path), "submituploadfile")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun submit() {
        val text = et_complain_text.text.toString().trim()
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortToast("投诉原因不能为空")
            return
        }
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showShortToast("任务ID不能为空")
            return
        }
        // The same pictures are encoded two ways: after uploading URLs a and b, tousu and
        // appealaddapi get [{"picture":"a"},{"picture":"b"}], while shenHeNo gets "a,b".
        when (complainType) {
            COMPLAIN_BY_PUBLISHER -> taskPresenter.tousu(orderId, text, Gson().toJson(mImages), "tousu")
            COMPLAIN_BY_USER -> taskPresenter.appealaddapi(userId, orderId, text, Gson().toJson(mImages), "appealaddapi")
            COMPLAIN_NOT_PASSED -> taskPresenter.shenHeNo(orderId, text, mImages.map { it["picture"] }.joinToString(","), "shenhe_no")
        }

    }

    override fun onSuccess(code: String?, msg: String?, data: Any?, actionType: String?) {
        when (actionType) {
            "submituploadfile" -> {
                // The upload reply data is used as the picture URL string.
                val value = data as String
                mImages.add(hashMapOf("picture" to value))
                Glide.with(this).load(value).into(mTargetView as ImageView)
            }
            "tousu", "appealaddapi" -> {
                ToastUtils.showShortToastSafe("投诉提交成功")
                // Both complaint kinds and the rejection post the same "shehe" event, so
                // subscribers to it can react before this screen closes.
                RxBus.getInstance().post(RxEvent("shehe"))
                finish()
            }
            "shenhe_no" -> {
                ToastUtils.showShortToastSafe("提交成功")
                RxBus.getInstance().post(RxEvent("shehe"))
                finish()
            }
        }

    }

    override fun onFailed(code: String?, msg: String?) {
        // Failures with an empty message give no toast.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        ToastUtils.showShortToast(msg)
    }

    override fun layoutResID() = R.layout.activity_complain
}
