/*
 * Wires InformationActivity's @BindView fields. The constructor looks up each of the 13 views by
 * id in a source view and assigns it to its field, and unbind sets every one of them back to null.
 * The target reference is cleared on the first unbind, so a second unbind throws.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    // If an id is missing from the layout, findRequiredViewAsType throws IllegalStateException,
    // using the description such as "field 'imgLogo'" in its message. It also fails when the view
    // found is not of the given class.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnCheckCode = Utils.findRequiredViewAsType(source, R.id.btn_check_code, "field 'btnCheckCode'", Button.class);
    target.etCommendCode = Utils.findRequiredViewAsType(source, R.id.et_commend_code, "field 'etCommendCode'", EditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.bottomtext = Utils.findRequiredViewAsType(source, R.id.bottomtext, "field 'bottomtext'", TextView.class);
    target.toptext = Utils.findRequiredViewAsType(source, R.id.toptext, "field 'toptext'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // A repeated unbind fails immediately instead of quietly nulling fields of an activity that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.imgLogo = null;
    target.etPhone = null;
    target.etPassword = null;
    target.cbPwd = null;
    target.etCode = null;
    target.btnCheckCode = null;
    target.etCommendCode = null;
    target.tvRegister = null;
    target.llRegister = null;
    target.bottomtext = null;
    target.toptext = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
