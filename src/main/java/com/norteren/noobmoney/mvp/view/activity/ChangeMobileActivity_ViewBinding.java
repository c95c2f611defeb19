/*
 * Binds the phone-change screen's views to ChangeMobileActivity fields and routes its clicks to
 * activity methods. The constructor looks up two pairs of phone and code inputs from the source
 * view, plus the send button for each pair. Debounced clicks on the two send buttons go to
 * getMessage and getNewMessage, and clicks on the register text go to changeMobile. The three
 * clicked views are kept in fields so that unbind can detach their listeners. unbind may run only
 * once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  /**
   * Held only so unbind can remove the listener; newSendView and registerView are kept for the
   * same reason.
   */
  private View sendView;

  private View newSendView;

  private View registerView;

  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mMobileNo'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    // findRequiredView throws if the id is absent, and the description text is what appears in
    // that error; one lookup feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_check_code, "field 'mSend' and method 'getMessage'");
    target.mSend = Utils.castView(view, R.id.btn_check_code, "field 'mSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMessage();
      }
    });
    target.mNewMobile = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'mNewMobile'", EditText.class);
    target.mNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'mNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_new_check_code, "field 'mNewSend' and method 'getNewMessage'");
    target.mNewSend = Utils.castView(view, R.id.btn_new_check_code, "field 'mNewSend'", Button.class);
    newSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNewMessage();
      }
    });
    // The register text gets a click listener only; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'changeMobile'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMobile();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call hit the exception above.
    this.target = null;

    target.mMobileNo = null;
    target.mCode = null;
    target.mSend = null;
    target.mNewMobile = null;
    target.mNewCode = null;
    target.mNewSend = null;

    // Removing the listener drops each view's reference to the activity, which the anonymous
    // listener holds through the captured target.
    sendView.setOnClickListener(null);
    sendView = null;
    newSendView.setOnClickListener(null);
    newSendView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
