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

import com.norteren.noobmoney.R;

/**
 * Explains the permissions the app asks for, shown once before the system request; its one
 * button hands on to ClickCallback.to(), which dismisses it and starts the request.
 */
public class PermissionDialog extends DialogFragment implements View.OnClickListener {

    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    public ClickCallback clickCallback;
    private View view;

    public interface ClickCallback {
        void to();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static PermissionDialog getInstance() {
        return new PermissionDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(context);
        view = LayoutInflater.from(context).inflate(layoutResID(), null);
        Button btnTo = (Button) view.findViewById(R.id.btn_permission_to);
        btnTo.setOnClickListener(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The start waits for the button, so neither back nor an outside tap closes it.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return dialog;
    }

    /** The layout: a text and the button btn_permission_to. */
    protected int layoutResID() {
        return R.layout.dialog_permission_explain;
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_permission_to) {
            if (clickCallback != null) {
                clickCallback.to();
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
