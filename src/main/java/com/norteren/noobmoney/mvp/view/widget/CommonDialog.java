/*
 * Centered confirm/cancel dialog whose message text can be supplied before or after the dialog
 * exists. setContent stores the text in a field and, if the TextView is already bound, updates it
 * at once. onCreateDialog applies any stored text once the view is inflated, so either call order
 * shows the latest value. Both buttons only forward to the callback and leave dismissal to the
 * caller.
 */
package com.norteren.noobmoney.mvp.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.norteren.noobmoney.R;

public class CommonDialog extends DialogFragment implements View.OnClickListener {

    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    public OnClickCallback clickCallback;
    /**
     * Null until onCreateDialog binds it; setContent relies on that null to tell whether the view
     * exists yet.
     */
    private TextView tvContent;
    private View view;
    /**
     * Last text passed to setContent, kept so that a dialog created later still shows it.
     */
    private String content;

    public interface OnClickCallback{
        void confirm();
        void cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static CommonDialog getInstance(){
        return new CommonDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 自定义Dialog布局设置
        dialog = new Dialog(context, R.style.BindPhonedialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null);
        tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // 点击Dialog外侧消失
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置窗口位置和大小
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        // A null content leaves the layout's default text in place.
        if(content != null){
            tvContent.setText(content);
        }
        return dialog;
    }

    /**
     * Example: setContent("x") before the dialog is created only stores "x"; the same call after
     * creation also changes the visible text.
     */
    public void setContent(String content){
        this.content = content;
        if(tvContent != null) {
            tvContent.setText(content);
        }
    }

    public void setClickCallback(OnClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The two buttons map to cancel and confirm; neither branch dismisses the dialog.
        if (i == R.id.btn_cancel) {
            if (clickCallback != null) {
                clickCallback.cancel();
            }
        } else if (i == R.id.btn_confirm) {
            if (clickCallback != null) {
                clickCallback.confirm();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
