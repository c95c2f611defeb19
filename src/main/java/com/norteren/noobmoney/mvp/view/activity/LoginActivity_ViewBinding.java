/*
 * Assigns LoginActivity's view fields from the views with matching ids under a root view, and sets
 * them back to null in unbind. Utils.findRequiredViewAsType throws if an id is missing or its view
 * is not of the given class, and the quoted field name appears in the error.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; null means the bindings were cleared.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each id must exist in the layout with the class given here; the show-password control
        // must be an ImageButton.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rlClearPhone = Utils.findRequiredViewAsType(source, R.id.rl_clearPhone, "field 'rlClearPhone'", RelativeLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.rlClearPassword = Utils.findRequiredViewAsType(source, R.id.rl_clearPassword, "field 'rlClearPassword'", RelativeLayout.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
        target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
        target.ivShowPasswordLogin = Utils.findRequiredViewAsType(source, R.id.iv_show_password_login, "field 'ivShowPasswordLogin'", ImageButton.class);
        target.mWxLogin = Utils.findRequiredViewAsType(source, R.id.iv_wx_login, "field 'mWxLogin'", ImageView.class);
        target.mYkLogin = Utils.findRequiredViewAsType(source, R.id.iv_yk_login, "field 'mYkLogin'", ImageView.class);
        target.tvOneKeyLogin = Utils.findRequiredViewAsType(source, R.id.tv_one_key_login, "field 'tvOneKeyLogin'", TextView.class);
        target.rl_weixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rl_weixin'", RelativeLayout.class);
        target.tv_wxdl = Utils.findRequiredViewAsType(source, R.id.tv_wxdl, "field 'tv_wxdl'", TextView.class);
        target.tv_canel = Utils.findRequiredViewAsType(source, R.id.tv_canel, "field 'tv_canel'", TextView.class);

    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, then each field is set to null, so the activity
        // no longer holds its views.
        this.target = null;

        target.imgLogo = null;
        target.etPhone = null;
        target.rlClearPhone = null;
        target.etCode = null;
        target.rlClearPassword = null;
        target.llLogin = null;
        target.tvLogin = null;
        target.tvRegist = null;
        target.tvForgotPassword = null;
        target.ivShowPasswordLogin = null;

        target.mWxLogin = null;
        target.mYkLogin = null;
        target.tvOneKeyLogin = null;

        target.rl_weixin = null;
        target.tv_wxdl = null;
        target.tv_canel = null;
    }
}
