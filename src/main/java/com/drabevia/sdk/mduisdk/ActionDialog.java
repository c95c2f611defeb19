package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 提示框：确认 / 取消
 */
public class ActionDialog {

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    private final Activity activity;
    private final String title;
    private final String message;
    private final ActionListener listener;
    private String confirmText = "确定";
    private String cancelText = "取消";

    public ActionDialog(Activity activity, String title, String message, ActionListener listener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void show() {
        show(message, false);
    }

    /**
     * @param onlyConfirm true 时只有确认按钮（通知类提示）
     */
    public void show(String message, boolean onlyConfirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) listener.onConfirm();
            }
        });
        if (!onlyConfirm) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) listener.onCancel();
                }
            });
        }
        builder.show();
    }
}
