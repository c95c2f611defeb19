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
public class BindMobileActivity_ViewBinding implements Unbinder {
    private BindMobileActivity target;

    public BindMobileActivity_ViewBinding(BindMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.cbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        target.etCommendCode = Utils.findRequiredViewAsType(source, R.id.et_commend_code, "field 'etCommendCode'", EditText.class);
        target.btnCheckCode = Utils.findRequiredViewAsType(source, R.id.btn_check_code, "field 'btnCheckCode'", Button.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        BindMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.etPhone = null;
        target.etCode = null;
        target.etPassword = null;
        target.cbPwd = null;
        target.tvRegister = null;
        target.llRegister = null;
        target.etCommendCode = null;
        target.btnCheckCode = null;
        target.imgLogo = null;
    }
}
