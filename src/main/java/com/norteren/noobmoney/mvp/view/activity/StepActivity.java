/*
 * Lets the user build a list of one to four step rows, each with a text field, an image and a
 * check box, and return them to the caller as JSON. Every row is inflated from the same item
 * layout into llView and wired by addEvent. Tapping a row's image opens the picker, whose result
 * is uploaded through AppPresenter, and onSuccess writes the returned path into that image's tag.
 * Confirming runs isPre to require text and an uploaded image in every row, then printText turns
 * the rows into BuzhouEntity objects, serialises them with Gson and finishes with RESULT_OK.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.BuzhouEntity;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StepActivity extends BaseActivity implements IView {

    LinearLayout llView;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    private AppPresenter appPresenter;
    /**
     * Collects one entity per row when confirming; it is only filled by printText.
     */
    private List<BuzhouEntity> students = new ArrayList<>();
    /**
     * The image view waiting for an upload result, set in onActivityResult and read in onSuccess,
     * so only one upload target is tracked at a time.
     */
    private ImageView image;

    @Override
    protected int layoutResID() {
        return R.layout.activity_step;
    }

    @Override
    protected void initData() {
        // The presenter reports back through this activity's IView callbacks, onSuccess and
        // onFailed.
        appPresenter = new AppPresenter(this);
        tvTitle.setText("添加步骤");
        tvRight.setText("");
        // Starts with one row so the minimum of one step holds from the first frame.
        View view = getView();
        addView(view);
        addEvent(view);
    }

    /**
     * The image view clicked in the most recent picker launch, used to find where the upload
     * result belongs.
     */
    View xkview;

    /**
     * Wires the remove, add and image controls of one row; each row created by the add button is
     * wired by a recursive call here.
     */
    private void addEvent(View view) {
        TextView tv_remove = view.findViewById(R.id.tv_remove_view);
        TextView tv_add = view.findViewById(R.id.tv_add_view);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        tv_remove.setOnClickListener(v -> {
            // With a single row left, removal is refused, keeping at least one step.
            if (llView.getChildCount() == 1) {
                ToastUtils.showShortToastSafe("至少需要添加1步");
                return;
            }
            removeView(view);
        });
        tv_add.setOnClickListener(v -> {
            // At three rows the test 3 > 3 fails and a fourth row is added; at four rows it is
            // refused.
            if (llView.getChildCount() > 3) {
                ToastUtils.showShortToastSafe("最多只能添加4步");
                return;
            }
            View view1 = getView();
            addView(view1);
            addEvent(view1);
        });
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the parameter is the clicked iv_pic itself, so the later findViewById on it
                // returns this same view.
                xkview = view;
                // The picker is a shared singleton, so the limit of one image and the other
                // options are set before every launch.
                ImagePicker.getInstance().setSelectLimit(1);
                ImagePicker.getInstance().setCrop(false);//是否裁剪
                ImagePicker.getInstance().setShowCamera(true);//是否显示摄像头
                ImagePicker.getInstance().setMultiMode(true);//多选模式
                Intent intent = new Intent(context, ImageGridActivity.class);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1004 together with request code 100 is handled; any other result is
        // ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    image = (ImageView) xkview.findViewById(R.id.iv_pic);
                    // Only the first selected item is used, matching the select limit of one.
                    Logger.e("xuke", "--->" + images.get(0));
                    showProgress();
                    // The "uploadfile" action type is what onSuccess matches to recognise this
                    // upload's reply; the progress shown above is dismissed in either callback.
                    appPresenter.upload(new File(images.get(0).getPath()), "uploadfile");
                }
            }
        }
    }

    private View getView() {
        // Inflated without a parent, so the row's layout parameters are applied only when llView
        // adds it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_add_layout, null);
        return view;
    }

    private void addView(View layout) {
        llView.addView(layout);
    }

    private void removeView(View layout) {
        llView.removeView(layout);
    }

    private void printText() {
        for (int i = 0; i < llView.getChildCount(); i++) {
            View view = llView.getChildAt(i);
            EditText editText = view.findViewById(R.id.et_text);
            ImageView imageView = view.findViewById(R.id.iv_pic);
            CheckBox checkBox = view.findViewById(R.id.cb_check);
            BuzhouEntity buzhouEntity = new BuzhouEntity();
            buzhouEntity.setStep_text(editText.getText().toString().trim());
            // isPre has already checked the tag is non-empty, so this is the server path stored by
            // onSuccess; the tag is cleared just after reading.
            buzhouEntity.setStep_pic(imageView.getTag() + "");
            // A ticked check box becomes "1", an unticked one "0".
            buzhouEntity.setFlag(checkBox.isChecked() ? "1" : "0");
            imageView.setTag(null);
            students.add(buzhouEntity);
        }
        String json = new Gson().toJson(students);
        Logger.e("xuke", "json = " + json);
        Intent intent = new Intent();
        intent.putExtra("step", json);
        StepActivity.this.setResult(RESULT_OK, intent);
        StepActivity.this.finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Any row with empty text or no uploaded image stops the confirm with a toast.
                if (isPre()) {
                    printText();
                }
                break;
        }
    }

    private boolean isPre() {
        for (int i = 0; i < llView.getChildCount(); i++) {
            View view = llView.getChildAt(i);
            EditText editText = view.findViewById(R.id.et_text);
            ImageView imageView = view.findViewById(R.id.iv_pic);
            String content = editText.getText().toString().trim();
            // the tag holds the uploaded image path; no tag means no image was uploaded
            String imgTag = imageView.getTag() == null ? "" : imageView.getTag() + "";
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(imgTag)) {
                ToastUtils.showShortToastSafe("请填写步骤说明并且上传示例图片");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSuccess(String code, String rinfo, Object data, String actiontype) {
        dismissProgress();
        if ("uploadfile".equals(actiontype)) {
            String imgpath = (String) data;
            if (image != null) {
                // The tag is cleared before the load and set to the returned path afterwards, so
                // the row only counts as complete once a path exists.
                image.setTag(null);
                Glide.with(StepActivity.this).load(ConstantValue.IMG_BASEURL + imgpath).into(image);
                image.setTag(imgpath);
            }
        }
    }

    @Override
    public void onFailed(String code, String rinfo) {
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Clears the tag of the last upload target as the activity goes away.
        if (image != null) {
            image.setTag(null);
        }
        super.onDestroy();
    }
}
