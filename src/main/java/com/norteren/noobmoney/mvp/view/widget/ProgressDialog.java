package com.norteren.noobmoney.mvp.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.norteren.noobmoney.R;

/**
 * Loading dialog of the base screens: a spinner above a short text ("加载中..." unless setText
 * changes it).
 */
public class ProgressDialog extends Dialog {

    private TextView tvText;

    public ProgressDialog(Context context) {
        super(context, R.style.UiProgressDialog);
        setContentView(R.layout.ui_progress_dialog);
        tvText = findViewById(R.id.ui_progress_text);
    }

    public static ProgressDialog createDialog(Activity activity) {
        return new ProgressDialog(activity);
    }

    public void setText(String text) {
        tvText.setText(text);
    }
}
