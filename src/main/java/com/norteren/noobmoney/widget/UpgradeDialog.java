package com.norteren.noobmoney.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norteren.noobmoney.R;

/**
 * New-version dialog: shows the release notes given through setContent; "update now" and "later"
 * close it and then call OnButtonClickListener.onConfirm() / onCancel().
 */
public class UpgradeDialog extends Dialog {

    private String content;
    private TextView tvContent;
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    public UpgradeDialog(Context context) {
        super(context);
    }

    /**
     * Works before or after the dialog is first shown.
     */
    public void setContent(String content) {
        this.content = content;
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upgrade);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        tvContent = findViewById(R.id.tv_upgrade_content);
        tvContent.setText(content);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }
}
