package com.norteren.noobmoney.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.norteren.noobmoney.R;

/**
 * Early-rise challenge: the sign-up was paid. The button closes the dialog and then tells the
 * OnButtonClickedListener; closing it another way tells nobody.
 */
public class ChallengeSuccessDialog extends Dialog {

    private OnButtonClickedListener listener;

    public interface OnButtonClickedListener {
        void onButtonClicked();
    }

    public ChallengeSuccessDialog(Context context) {
        super(context);
    }

    public void setOnButtonClickedListener(OnButtonClickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_challenge_success);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onButtonClicked();
            }
        });
    }
}
