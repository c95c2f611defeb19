/*
 * Centered image dialog with two tappable images. The center image forwards to a single callback
 * method, and the other image closes the dialog. The callback takes no arguments and the dialog
 * stays open after it fires, so the caller decides whether to dismiss. Outside taps and the back
 * key also close it.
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
import android.widget.ImageView;

import com.norteren.noobmoney.R;

public class HongbaoDialog extends DialogFragment implements View.OnClickListener {

    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    public OnClickCallback clickCallback;
    private View view;

    /**
     * The single action, invoked only from the center image.
     */
    public interface OnClickCallback{
        void lianqu();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static HongbaoDialog getInstance(){
        return new HongbaoDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 自定义Dialog布局设置
        dialog = new Dialog(context, R.style.BindPhonedialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hongbao, null);
        ImageView imgCenter = (ImageView) view.findViewById(R.id.img_center);
        ImageView viewLingqu = (ImageView) view.findViewById(R.id.view_lingqu);
        viewLingqu.setOnClickListener(this);
        imgCenter.setOnClickListener(this);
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
        // The img_center tap forwards to the callback; with a null callback it does nothing.
        if (i == R.id.img_center) {
            if (clickCallback != null) {
                clickCallback.lianqu();
            }
        } else if (i == R.id.view_lingqu) {
            // The view_lingqu image dismisses the fragment directly without a callback, so the
            // caller is not told about this close.
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the reference dropped so the destroyed fragment no longer
        // holds it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
