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

/**
 * Bottom sheet to choose how to pay: 1 task balance, 2 publish balance, 3 WeChat, 4 Alipay.
 * The chosen number goes to ClickCallback; the caller dismisses. Cancel just closes the sheet.
 */
public class PayTypeDialog extends DialogFragment implements View.OnClickListener {

    public static final int PAY_TYPE_TASK_MONEY = 1;
    public static final int PAY_TYPE_PUBLISH_MONEY = 2;
    public static final int PAY_TYPE_WECHAT = 3;
    public static final int PAY_TYPE_ALIPAY = 4;

    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    public ClickCallback clickCallback;
    private View view;

    public interface ClickCallback {
        void onClick(int payType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static PayTypeDialog getInstance() {
        return new PayTypeDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(context);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type, null);
        ((TextView) view.findViewById(R.id.tv_pay_task_money)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_pay_publish_money)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_pay_wechat)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_pay_alipay)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_pay_cancel)).setOnClickListener(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return dialog;
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        int payType;
        if (i == R.id.tv_pay_task_money) {
            payType = PAY_TYPE_TASK_MONEY;
        } else if (i == R.id.tv_pay_publish_money) {
            payType = PAY_TYPE_PUBLISH_MONEY;
        } else if (i == R.id.tv_pay_wechat) {
            payType = PAY_TYPE_WECHAT;
        } else if (i == R.id.tv_pay_alipay) {
            payType = PAY_TYPE_ALIPAY;
        } else {
            dismiss();
            return;
        }
        if (clickCallback != null) {
            clickCallback.onClick(payType);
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
