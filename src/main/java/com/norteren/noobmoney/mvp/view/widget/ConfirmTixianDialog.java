/*
 * Centered dialog that asks the user to confirm a withdrawal by showing a name, an account and an
 * amount, with confirm and cancel buttons forwarded to a callback. The three strings enter through
 * the factory or the three-argument constructor and are written to the outgoing bundle in
 * onSaveInstanceState. onCreateDialog reads them back when a saved bundle is present, so the
 * displayed values survive recreation. Each value is placed into its own label after a fixed
 * prefix.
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

public class ConfirmTixianDialog extends DialogFragment implements View.OnClickListener {

    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    public OnClickCallback clickCallback;
    private View view;
    private String name;
    private String account;
    private String number;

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
     * No-argument constructor, used when the system re-creates the fragment; the fields start null
     * and are filled from the saved bundle.
     */
    public ConfirmTixianDialog(){
    }

    /**
     * The values live in fields; a fragment recreated by the system gets them back from its saved
     * state in onCreateDialog.
     */
    public ConfirmTixianDialog(String name,String account,String number){
        this.name = name;
        this.account = account;
        this.number = number;
    }

    /**
     * Entry point for callers; the values go straight into the fields.
     */
    public static ConfirmTixianDialog getInstance(String name,String account,String number){
        return new ConfirmTixianDialog(name,account,number);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A non-null bundle means the fragment is being restored, so the saved values replace the
        // fields; a missing key yields null from getString.
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("name");
            account = savedInstanceState.getString("account");
            number = savedInstanceState.getString("number");
        }
        // 自定义Dialog布局设置
        dialog = new Dialog(context, R.style.BindPhonedialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_tixian, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_dialog_name);
        TextView tvAccount = (TextView) view.findViewById(R.id.tv_dialog_account);
        TextView tvNumber = (TextView) view.findViewById(R.id.tv_dialog_number);
        // String concatenation renders a null field as the text "null" after the prefix.
        tvName.setText("姓名:" + name);
        tvAccount.setText("支付宝账号:" + account);
        // The amount is shown exactly as given, between a prefix and a unit suffix; "100" appears
        // verbatim, with no parsing or formatting.
        tvNumber.setText("提现:" + number + "豆");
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

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", name);
        outState.putString("account", account);
        outState.putString("number", number);
    }

    public void setClickCallback(OnClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Neither branch dismisses the dialog; the callback decides what happens next.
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
