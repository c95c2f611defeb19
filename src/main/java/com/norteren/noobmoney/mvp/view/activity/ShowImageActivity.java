/*
 * Shows one image whose address arrives in the "img" intent extra, loads it into the view with
 * Glide, and lets the user either close the screen or save the image. Saving runs
 * DownLoadImageService on a new background thread. Its callbacks post message 1 or 2 to a
 * main-thread Handler, which turns them into toasts a second later. The storage-permission flow
 * asks through RxPermissions; when refused, it sends the user to the system permission page with
 * request code 200, and the return from that page starts PermissionManager. Each initData call
 * also initialises the ad SDK with the stored userid.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.widget.PermissionTwoDialog;
import com.norteren.noobmoney.util.PermissionManager;
import com.norteren.noobmoney.util.PermissionUtils;
import com.norteren.noobmoney.util.SPUtils;
import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.CommonCallBack;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;
import me.iwf.photopicker.service.DownLoadImageService;
import me.iwf.photopicker.service.ImageDownLoadCallBack;

public class ShowImageActivity extends BaseActivity {
    @BindView(R.id.img_show)
    ImageView img_show;
    /**
     * Image address read from the intent. It is both the Glide source and the URL handed to the
     * downloader when save is tapped, and it stays null if the extra is absent.
     */
    public String image;
    private PermissionManager mPermissionManager;
    @Override
    protected int layoutResID() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void initData() {
        image = getIntent().getStringExtra("img");

        Glide.with(context)
                .load(image)
                .into(img_show);
        // The qid is fetched first because init takes it as an argument. Success is only logged,
        // under HomeActivity's tag, and failure is ignored.
        String qid = AdManager.getInstance(this).getAndroidQid(this);
        AdManager.getInstance(this).init(this, "YOUR_MD_APP_ID", SPUtils.getInstance().getString("userid"), "YOUR_MD_APP_KEY", qid, new CommonCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(HomeActivity.class.getSimpleName(), "onSuccess: " + data );

            }

            @Override
            public void onFailure(String reason) {
            }
        });
    }
    /**
     * Requests read and write storage together, and RxPermissions emits one boolean that is true
     * only when both are granted. On refusal it records "first" as "2" and shows the dialog. The
     * dialog's button opens the app's permission settings with request code 200, so
     * onActivityResult can react when the user returns.
     */
    @SuppressLint("CheckResult")
    public void quanxian() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        SPUtils.getInstance().put("first", "2");

                        PermissionTwoDialog dialog = PermissionTwoDialog
                                .getInstance();
                        dialog.show(getSupportFragmentManager(),
                                "permissiontwo");
                        dialog.setClickCallback(() -> {
                            dialog.dismiss();
                            new PermissionUtils(ShowImageActivity.this, 200)
                                    .jumpPermissionPage();
                        });
                    }
                });
    }

    private void showPermission() {
        mPermissionManager = new PermissionManager(ShowImageActivity.this);
        mPermissionManager.requestPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings page opened by quanxian (code 200) builds a new
        // PermissionManager and asks again.
        if (200 == requestCode ) {
            showPermission();
        }
    }
    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and may show toasts. Message 1 means the download succeeded and 2 that it failed; any other
     * what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Toast.makeText(ShowImageActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(ShowImageActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Both buttons reach this method through the generated binding. Back closes the screen, and
     * save starts a download of the image currently shown.
     */
    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:

                onDownLoad(image);
                break;
        }
    }
    /**
     * The service is a Runnable run on a fresh thread, so its callbacks arrive off the main
     * thread. They only post to handler, which keeps the toasts on the UI thread. Each tap on save
     * starts another thread.
     */
    private void onDownLoad(String url) {
        // 下载网络图片
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(),
                url,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {
                        // The bitmap itself is not used; only the success message is queued, to be
                        // delivered after 1000 ms.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessageDelayed(message,1000);
                    }

                    // The file-based success callback sends no message, so no toast appears if the
                    // service reports through it.
                    @Override
                    public void onDownLoadSuccess(File file) {

                    }

                    // 下载失败的回调
                    @Override
                    public void onDownLoadFailed() {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessageDelayed(message,1000);
                    }
                });
        // 启动图片下载的线程
        new Thread(service).start();
    }
}
