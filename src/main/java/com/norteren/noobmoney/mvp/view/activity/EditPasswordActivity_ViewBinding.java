/*
 * Looks up the eleven views of an EditPasswordActivity by id and assigns them to its fields.
 * Unlike the early-up bindings it attaches no click listeners, so the activity sets its own in
 * initData. unbind clears the same fields and works only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class EditPasswordActivity_ViewBinding implements Unbinder {
    private EditPasswordActivity target;


    public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
        // Searches the window's decor view, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public EditPasswordActivity_ViewBinding(EditPasswordActivity target, View source) {
        this.target = target;
        // Every lookup is required: a missing id or a view of another class throws
        // IllegalStateException naming the quoted field, and the first failure stops the remaining
        // assignments.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);

        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.cbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
        target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
        target.cbPwdConfirm = Utils.findRequiredViewAsType(source, R.id.cb_pwd_confirm, "field 'cbPwdConfirm'", CheckBox.class);
        target.etPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etPasswordOld'", EditText.class);
        target.cbPwdOld = Utils.findRequiredViewAsType(source, R.id.cb_old_pwd, "field 'cbPwdOld'", CheckBox.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EditPasswordActivity target = this.target;
        // Taking and nulling target first makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only field references are cleared; no listener was set here, so the ones the activity
        // added stay on the views.
        target.tv_title = null;
        target.iv_back = null;

        target.imgLogo = null;
        target.etPassword = null;
        target.cbPwd = null;
        target.etPasswordConfirm = null;
        target.cbPwdConfirm = null;
        target.etPasswordOld = null;
        target.cbPwdOld = null;
        target.tvRegister = null;
        target.llRegister = null;


    }
}
