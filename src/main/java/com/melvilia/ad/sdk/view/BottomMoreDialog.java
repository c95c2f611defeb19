/*
 * Implements a full-width bottom sheet whose three entries exit the host activity, start a
 * download, or open a customer-service chat. Every style, layout and view id is resolved by name
 * through ResourceUtil. The setters only store values, and each click handler reads them when
 * tapped, so they must be set before the user taps.
 */
package com.melvilia.ad.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvilia.ad.sdk.utis.ContactHelper;
import com.melvilia.ad.sdk.utis.DownloadHelper;
import com.melvilia.ad.sdk.utis.ResourceUtil;

/**
 * 描述：底部弹窗
 */
public class BottomMoreDialog extends Dialog {
    private Activity activity;
    private TextView exitTv, downloadTv, kefuTv;
    private String playUrl, downloadUrl, kefuString, packageName;

    public BottomMoreDialog(Activity mContext) {
        // Uses the named dialog style; the second constructor lets the caller supply its own theme
        // instead.
        super(mContext, ResourceUtil.getStyle(mContext, "dy_dialog_style"));
        this.activity = mContext;
        initView();
    }

    public BottomMoreDialog(Activity mContext, int themeResId) {
        super(mContext, themeResId);
        this.activity = mContext;
        initView();
    }

    /**
     * The title-less feature is requested before setContentView, the order Android requires for
     * window features. The window is then made full-width, bottom-gravity, slide-animated and
     * transparent behind the layout.
     */
    private void initView() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = ResourceUtil.getStyle(getContext(), "dy_dialog_slide_in_out_style");
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(ResourceUtil.getLayout(getContext(), "dy_dialog_bottom_play_more"));
        exitTv = findViewById(ResourceUtil.getId(getContext(), "exit_tv"));
        downloadTv = findViewById(ResourceUtil.getId(getContext(), "download_tv"));
        kefuTv = findViewById(ResourceUtil.getId(getContext(), "kefu_tv"));

        exitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then finishes the activity that owns the dialog.
                dismiss();
                activity.finish();
            }
        });
        downloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the URL and package name stored by the setters at tap time; both are null
                // if the setters were never called.
                DownloadHelper.startDownload(activity, downloadUrl, packageName, null);
                dismiss();
            }
        });
        kefuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored service string to ContactHelper, then closes the sheet.
                ContactHelper.startChat(activity, kefuString);
                dismiss();
            }
        });
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setKefuString(String kefuString) {
        this.kefuString = kefuString;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
