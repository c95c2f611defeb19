/*
 * Binds the phone and code inputs and the send button of the activity, calling getMessage when the
 * send button is clicked and changeMobile when the register view is clicked. Neither handler gets
 * the clicked view. The one-argument constructor searches the window's decor view, and unbind
 * nulls the fields and detaches both listeners, throwing if it is called twice.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  /**
   * Only views with click listeners are kept here, since unbind must remove those listeners.
   */
  private View mSendView;
  private View changeMobileView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    // The two inputs take no listener, so lookup and cast happen in one step and no view reference
    // is kept for them.
    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mMobileNo'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_check_code, "field 'mSend' and method 'getMessage'");
    target.mSend = Utils.castView(view, R.id.btn_check_code, "field 'mSend'", Button.class);
    mSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMessage();
      }
    });
    // This view only handles clicks and is never stored on the activity, so this binding holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'changeMobile'");
    changeMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMobile();
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileNo = null;
    target.mCode = null;
    target.mSend = null;

    mSendView.setOnClickListener(null);
    mSendView = null;
    changeMobileView.setOnClickListener(null);
    changeMobileView = null;
  }
}
