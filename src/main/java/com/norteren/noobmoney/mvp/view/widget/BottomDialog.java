/*
 * Shows a full-width sheet pinned to the bottom of the screen with two item rows and a cancel row,
 * and forwards each tap to a caller-supplied callback. The context captured in onAttach is what
 * onCreateDialog uses to build the Dialog and inflate its layout, and the fragment lifecycle runs
 * onAttach before onCreateDialog. No tap handler dismisses the dialog, so the callback decides
 * what each row does. onDestroy dismisses the dialog and drops the reference.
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
import android.widget.TextView;

import com.norteren.noobmoney.R;

public class BottomDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Set in onAttach and read in onCreateDialog to build the dialog and inflate its view.
     */
    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    /**
     * Public and may be null; each tap handler checks it and does nothing when it is unset.
     */
    public OnClickCallback clickCallback;
    private View view;

    /**
     * One method per tappable row; implementations decide whether the dialog should close.
     */
    public interface OnClickCallback{
        void item1Click();
        void item2Click();
        void cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Plain factory that stores no arguments, so the callback must be set separately with
     * setClickCallback.
     */
    public static BottomDialog getInstance(){
        return new BottomDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 自定义Dialog布局设置
        dialog = new Dialog(context,R.style.Bottomdialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        TextView tvItem1 = (TextView) view.findViewById(R.id.tv_item1);
        TextView tvItem2 = (TextView) view.findViewById(R.id.tv_item2);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvItem1.setOnClickListener(this);
        tvItem2.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // 点击Dialog外侧不消失
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps are ignored, but setCancelable(true) still lets the back key close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置窗口位置和大小
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width makes the window span the screen edge to edge,
        // with its height fitting the content.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return dialog;
    }

    public void setClickCallback(OnClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; an id other than the three rows is ignored.
        int i = v.getId();
        if (i == R.id.tv_item1) {
            if (clickCallback != null) {
                clickCallback.item1Click();
            }
        } else if (i == R.id.tv_item2) {
            if (clickCallback != null) {
                clickCallback.item2Click();
            }
        } else if (i == R.id.tv_cancel) {
            if (clickCallback != null) {
                clickCallback.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose dialog was never built or was already cleared.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
