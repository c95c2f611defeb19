/*
 * Lets the user attach up to nine screenshots and submit them for a task review, with the
 * launching flag choosing the title, the tip text and whether the info block and join button show.
 * Submitting is two requests in a row. AppPresenter uploads the selected images as "uploadfiles".
 * onSuccess joins the returned URLs with commas and passes them to submitOrder, which sends them
 * through UserPresenter as "new_task_tijiao". Replies from both presenters come back through
 * onSuccess and onFailed, told apart only by the type string. selImageList is shared with the
 * adapter: picker results are added to it and preview results replace it.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.image.imagepicker.ImagePicker;
import com.image.imagepicker.bean.ImageItem;
import com.image.imagepicker.ui.ImageGridActivity;
import com.image.imagepicker.ui.ImagePreviewDelActivity;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.ImagePickerAdapter;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.UploadFilesEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.AppPresenter;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.Logger;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class GuanzhuActivity extends BaseActivity implements IView, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    ImageView ivBack;
    TextView tvTitle;
    LinearLayout llInfo;
    TextView tvTip;
    ImageView icCode;
    RecyclerView recyclerView;
    TextView tvSubmit;
    TextView tvJinqun;
    private AppPresenter appPresenter;
    private UserPresenter userPresenter;
    /**
     * onItemClick treats this position as the add tile and opens the picker; any other position
     * opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes given to startActivityForResult; onActivityResult checks them to tell a picker
     * return from a preview return.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * The adapter is built over this same list, and its size sets how many more images pickImage
     * allows.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    private int maxImgCount = 9;               //允许选择图片最大数
    private String userid;
    /**
     * initData also handles 3, which hides the info block and the join button; any other value
     * gets the flag-1 layout. The value is sent as text with the submission.
     */
    private int flag = 1;//1.关注公众号 2.QQ群

    /**
     * Puts the flag in the "flag" extra, which initData reads back with a default of 1.
     */
    public static void startAct(Context context, int flag) {
        Intent intent = new Intent(context, GuanzhuActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        flag = getIntent().getIntExtra("flag", 1);
        appPresenter = new AppPresenter(this);
        userPresenter = new UserPresenter(this);
        if (flag == 2) {
            llInfo.setVisibility(View.VISIBLE);
            tvTitle.setText("新手任务");
            tvJinqun.setVisibility(View.VISIBLE);
            tvTip.setText("QQ搜索群:10000001 并加入,然后截图提交审核");

        } else if (flag == 3) {
            llInfo.setVisibility(View.GONE);
            tvTitle.setText("关注公众号");
            tvJinqun.setVisibility(View.GONE);
            tvTip.setText("微信搜索公众号:示例公众号(微信号:example_app)");

        } else {
            // flag=1或其他值
            llInfo.setVisibility(View.VISIBLE);
            tvTitle.setText("新手任务");
            tvJinqun.setVisibility(View.GONE);
            tvTip.setText("微信搜索公众号:示例公众号(微信号:example_app) 并关注,然后截图提交审核");
        }
        selImageList = new ArrayList<>();
        // The adapter gets selImageList itself and the nine-image cap; a three-column grid lays
        // out the thumbnails.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Loads the image at ConstantValue.WXURL into icCode; tapping it opens a one-photo preview
        // of the same URL, starting at index 0.
        ImageLoader.displayImage(this, ConstantValue.WXURL, icCode);
        //预览
        icCode.setOnClickListener(v -> {
            String url = ConstantValue.WXURL;
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            PhotoPreview.builder()
                    .setPhotos(list)
                    .setCurrentItem(0)
                    .setShowDeleteButton(true)
                    .start(context);
        });
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_guanzhu;
    }

    /**
     * Dispatches by view id: back closes the screen, submit starts the upload, and the join button
     * passes the same group number shown in the flag-2 tip.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                uploadFiles();
                break;
            case R.id.tv_jinqun:
                ComUtils.startQQ(context,3,"10000001");
                break;

        }
    }

    public void submitOrder(String image) {
        showProgress();
        // userid is read from SPUtils at call time, and the flag goes out as a string next to the
        // comma-joined URLs.
        userid = SPUtils.getInstance().getString("userid");
        userPresenter.newusertaskimage(userid,  ""+flag, image,"new_task_tijiao");
    }

    /**
     * 上传图片
     */
    private void uploadFiles() {
        // Progress is shown before the check and dismissed again when nothing is selected, so an
        // empty list only produces the reminder toast.
        showProgress();
        if (selImageList != null && selImageList.size() > 0) {
            appPresenter.uploadFiles2(selImageList, "uploadfiles");
        } else {
            dismissProgress();
            ToastUtils.showShortToastSafe("请上传图片");
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object response, String type) {
        // Progress is hidden first for either type; for an upload reply, submitOrder shows it
        // again for the second request.
        dismissProgress();
        if ("uploadfiles".equals(type)) {
            List<UploadFilesEntity> list = (List<UploadFilesEntity>) response;
            // A null or empty upload list stops here, with no submission and no toast.
            if (list != null && list.size() > 0) {
                Logger.e("upload", "list=" + list.size());
                // Joins the URLs in reply order with commas and no trailing separator. For
                // example, URLs a then b give "a,b".
                StringBuilder buffer = new StringBuilder("");
                for (int i = 0; i < list.size(); i++) {
                    String url = list.get(i).getUrl();
                    if (TextUtils.isEmpty(buffer.toString())) {
                        buffer.append(url);
                    } else {
                        buffer.append("," + url);
                    }
                }
                String s = buffer.toString();
                Logger.e("upload", "s=" + s);
                submitOrder(s);
            }
        }
        // Reached when the second request succeeds; the screen stays open after the toast.
        if ("new_task_tijiao".equals(type)) {
            ToastUtils.showShortToastSafe("提交成功,管理员审核中");
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        // Both requests share this handler, so any failure hides progress and shows the server
        // message.
        dismissProgress();
        ToastUtils.showShortToastSafe(msg);
    }


    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            pickImage();
        } else {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's current images and the tapped position; its result
            // comes back under REQUEST_CODE_PREVIEW.
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    private void pickImage() {
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setShowCamera(true);
        ImagePicker.getInstance().setMultiMode(true);
        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker returns are added to the list, while preview returns clear it and refill it, so
        // removals made in the preview carry over; other result codes change nothing.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                }
            }
        }
    }
}
