/*
 * Centered confirm/cancel dialog that cannot be closed by tapping outside or pressing back, so its
 * two buttons are the only way out. Cancel forwards to the callback or, when none is set,
 * dismisses the dialog itself. Confirm forwards to the callback only when the fast-click check
 * passes; otherwise it shows a toast and stops. The factories and constructor accept an identifier
 * string and store it in a field.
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
import com.norteren.noobmoney.util.AppUtils;
import com.norteren.noobmoney.util.ToastUtils;

public class HongBaoKouFeiDialog extends DialogFragment implements View.OnClickListener {

    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    public OnClickCallback clickCallback;
    private View view;
    /**
     * Empty for the no-argument constructor, whereas the no-argument factory passes "0".
     */
    private String c_id = "";

    public interface OnClickCallback{
        void confirm();
        void cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static HongBaoKouFeiDialog getInstance(String c_id){
        return new HongBaoKouFeiDialog(c_id);
    }

    public static HongBaoKouFeiDialog getInstance(){
        return new HongBaoKouFeiDialog("0");
    }

    public HongBaoKouFeiDialog(){
    }

    public HongBaoKouFeiDialog(String c_id){
        this.c_id = c_id;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 自定义Dialog布局设置
        dialog = new Dialog(context, R.style.BindPhonedialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hbkf, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // 点击Dialog外侧不消失，也不可取消
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both flags are needed: the first stops outside taps, and the fragment-level
        // setCancelable(false) also blocks the back key.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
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
        if (i == R.id.btn_cancel) {
            if (clickCallback != null) {
                clickCallback.cancel();
            } else {
                dismiss();
            }
        } else if (i == R.id.btn_confirm) {
            if (clickCallback != null) {
                // When AppUtils.isFastClick returns true, confirm is not forwarded and a toast is
                // shown instead; with no callback set, the check is skipped entirely.
                if(AppUtils.isFastClick()){
                    ToastUtils.showShortToastSafe("操作有点频繁,稍后重试");
                    return;
                }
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
