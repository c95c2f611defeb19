/*
 * Centered input dialog that reads a quantity typed by the user and hands the trimmed text to a
 * callback on confirm. Empty or space-only input shows a toast asking for the amount instead. The
 * value is passed as a string, so any parsing or range checking is left to the callback, and the
 * dialog does not close itself on confirm.
 */
package com.norteren.noobmoney.mvp.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.util.ToastUtils;

public class JiaPiaoDialog extends DialogFragment implements View.OnClickListener {

    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    public OnClickCallback clickCallback;
    private View view;
    /**
     * Bound in onCreateDialog and read in onClick; the confirm button only exists once that
     * binding has happened.
     */
    private EditText etNumber;

    public interface OnClickCallback{
        void confirm(String number);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static JiaPiaoDialog getInstance(){
        return new JiaPiaoDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 自定义Dialog布局设置
        dialog = new Dialog(context, R.style.BindPhonedialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_jiapiao, null);
        etNumber = (EditText) view.findViewById(R.id.et_number);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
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
        if (i == R.id.btn_confirm) {
            // With no callback set, there is no check and no toast.
            if (clickCallback != null) {
                String number = etNumber.getText().toString().trim();
                // Example: " 5 " becomes "5" and is passed on, while "   " trims to empty and
                // triggers the toast.
                if(!TextUtils.isEmpty(number)) {
                    clickCallback.confirm(number);
                }else{
                    ToastUtils.showShortToastSafe("请输入需要加票的数量");
                }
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
