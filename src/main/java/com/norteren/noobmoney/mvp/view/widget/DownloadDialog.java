/*
 * Centered confirm/cancel dialog that shows a URL string passed at construction and reports the
 * user's choice to a callback. The URL is held only in a field set by the factory or constructor,
 * and onCreateDialog writes it into the content TextView. Unlike the withdrawal dialog it is not
 * put into instance state, so an instance built through the no-argument constructor has a null
 * url.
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

public class DownloadDialog extends DialogFragment implements View.OnClickListener {

    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    public OnClickCallback clickCallback;
    private View view;
    /**
     * The only source of the displayed text; it is set once, in the constructor.
     */
    private String url;

    public interface OnClickCallback{
        void confirm();
        void cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Leaves url null, so the content view receives null as its text.
     */
    public DownloadDialog(){
    }

    public DownloadDialog(String url){
        this.url = url;
    }

    public static DownloadDialog getInstance(String url){
        return new DownloadDialog(url);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 自定义Dialog布局设置
        dialog = new Dialog(context, R.style.BindPhonedialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        //设置显示内容
        tvContent.setText(url);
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
        return dialog;
    }

    public void setClickCallback(OnClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel and confirm only notify the callback; dismissal is left to the caller.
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
