/*
 * Collects an assistance application made of eight text fields and uploaded photos, and sends it
 * for review. Each image slot opens a one-image picker. The chosen image is uploaded at once as
 * "uploadgy", and on success its path is added to picjson and shown in the tapped slot. Submit
 * checks every field, requires at least one uploaded path, turns picjson into JSON and sends
 * everything through TaskPresenter as "public_welfare_apply". A reply with a message closes the
 * screen. mTargetImgView carries the tapped slot from the tap until the upload reply arrives.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.UploadFileEntity;
import com.norteren.noobmoney.entity.v2.BaseResponse;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.JsonUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpApplyActivity extends BaseActivity implements IView {

    public static final String TAG = "HelpApplyActivity";
    /**
     * onActivityResult acts on this code for any result code, as long as data is non-null.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1110;
    protected TextView mTitle;

    protected ImageView mAvatar;

    protected TextView mNickName;

    protected TextView mId;

    protected EditText mRealName;

    protected EditText mIdNo;

    protected EditText mMobileNo;

    protected EditText mParentName;

    protected EditText mTeacherName;

    protected EditText mCommunityName;

    protected EditText mFriendName;

    protected EditText mDescription;

    protected Button mSubmit;

    protected ImageView mIv1;

    protected ImageView mIv2;

    protected ImageView mIv3;

    protected ImageView mIv4;

    protected ImageView mIv6;

    /**
     * Created during field initialization with this activity as its view; mPresenter is created
     * later, in initData. It handles the per-slot uploads.
     */
    private AppPresenter mAppPresenter = new AppPresenter(this);
    private TaskPresenter mPresenter;

    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_user_default)
            .error(R.drawable.ic_user_default)
            .fallback(R.drawable.ic_user_default);

    /**
     * 图片的名字数组
     */
    private List<Map<String, String>> picjson = new ArrayList<>();
    /**
     * The slot tapped last; the upload reply loads its image into whichever slot this holds when
     * the reply arrives.
     */
    private ImageView mTargetImgView;

    @Override
    protected void initData() {
        initView();
        mPresenter = new TaskPresenter(this);
    }

    /**
     * Fills the header from values saved in SPUtils; the avatar shows the default drawable while
     * loading, on error, or when the stored value is null.
     */
    private void initView() {
        mTitle.setText("报名页");
        //加载头像
        String nick = SPUtils.getInstance().getString("nick");
        String id = SPUtils.getInstance().getString("userid");
        String avatar = SPUtils.getInstance().getString("newavatar");
        mNickName.setText("用户昵称：" + nick);
        mId.setText("用户ID：" + id);
        Glide.with(this)
                .load(avatar)
                .apply(options)
                .into(mAvatar);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_help_apply;
    }

    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_1:
            case R.id.iv_2:
            case R.id.iv_3:
            case R.id.iv_4:
            case R.id.iv_5:
            case R.id.iv_6:
                selectImage(view);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void selectImage(View view) {
        mTargetImgView = (ImageView) view;
        // One image per tap, matching one picture per slot; onActivityResult uploads only the
        // first item in any case.
        ImagePicker.getInstance().setSelectLimit(1);

        ImagePicker.getInstance().setCrop(false);   // 裁剪
        ImagePicker.getInstance().setShowCamera(true);
        ImagePicker.getInstance().setMultiMode(true);

        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null || images.size() < 1) return;
            // The upload starts right away; the slot only changes once onSuccess receives the file
            // path.
            mAppPresenter.uploadgy(images.get(0), "uploadgy");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void submit() {
        try {
            // Fields are checked in order, and the first blank one stops the submit through
            // getValue's exception. For example, a blank ID-number field shows "身份证号不能为空" and
            // nothing is sent.
            String realname = getValue("真实姓名", mRealName);
            String idno = getValue("身份证号", mIdNo);
            String phone = getValue("联系电话", mMobileNo);
            String parent_name = getValue("家长姓名", mParentName);
            String teacher_name = getValue("老师姓名", mTeacherName);
            String community_info = getValue("社区信息", mCommunityName);
            String friend_name = getValue("朋友姓名", mFriendName);
            String description = getValue("情况自述", mDescription);
            // The paths uploaded so far become the image JSON; an empty string or "[]" counts as
            // no images.
            String imgs = JsonUtils.toJson(picjson);
            if (TextUtils.isEmpty(imgs) || "[]".equals(imgs)) {
                ToastUtils.showShortToast("请先上传图片！");
                return;
            }
            mPresenter.helpApply(realname, idno, phone, parent_name, teacher_name, community_info, friend_name, description, imgs, "public_welfare_apply");
        } catch (Exception e) {
            ToastUtils.showShortToast(e.getMessage());
        }
    }

    private String getValue(String name, EditText editText) {
        // The text is trimmed, so input made only of spaces counts as empty and throws, with the
        // field label placed before the message.
        String ret = editText.getText().toString().trim();
        if (TextUtils.isEmpty(ret)) {
            throw new RuntimeException(name + "不能为空");
        }
        return ret;
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        if ("uploadgy".equals(actionType)) {
            UploadFileEntity uploadFileEntity = (UploadFileEntity) data;
            Map<String, String> img = new HashMap<>();
            // Each success adds one {"image": path} entry, and the slot shows
            // ConstantValue.PUBLIC_WELFARE_IMAGE followed by that same path.
            img.put("image", uploadFileEntity.getFilepath());
            picjson.add(img);
            Glide.with(this)
                    .load(ConstantValue.PUBLIC_WELFARE_IMAGE + uploadFileEntity.getFilepath())
                    .into(mTargetImgView);
        }
        if ("public_welfare_apply".equals(actionType)) {
            BaseResponse response = (BaseResponse) data;
            // The screen closes only when the reply has a non-empty rinfo, which is also the toast
            // text; otherwise it stays open without notice.
            if (response == null) return;
            if (TextUtils.isEmpty(response.getRinfo())) return;
            ToastUtils.showShortToast(response.getRinfo());
            finish();
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        // Failures from both presenters arrive here; an empty message shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        ToastUtils.showShortToast(msg);
    }
}
