package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

/**
 * Assigns the activity's view fields from layout ids, so each field is null until the binding is
 * constructed and again after unbind.
 */
public class ForgotActivity_ViewBinding implements Unbinder {
    private ForgotActivity target;

    public ForgotActivity_ViewBinding(ForgotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgotActivity_ViewBinding(ForgotActivity target, View source) {
        this.target = target;

        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.cbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
        target.btnCheckCode = Utils.findRequiredViewAsType(source, R.id.btn_check_code, "field 'btnCheckCode'", Button.class);
        target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLogo = null;
        target.etPhone = null;
        target.etCode = null;
        target.etPassword = null;
        target.cbPwd = null;
        target.btnCheckCode = null;
        target.llRegister = null;
        target.tvRegister = null;
    }
}
