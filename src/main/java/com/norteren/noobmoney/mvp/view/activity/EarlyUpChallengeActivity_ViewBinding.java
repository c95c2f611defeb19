/*
 * Connects EarlyUpChallengeActivity's annotated fields and click handler to the views of its
 * layout. The one-argument constructor binds against the window's decor view. The two-argument
 * constructor looks up each required view by id, assigns the four fields and gives the back,
 * challenge and rules views debounced listeners that all call onViewClicked. The three listener
 * views are kept so that unbind can detach them. unbind clears all fields and listeners and fails
 * if called twice.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class EarlyUpChallengeActivity_ViewBinding implements Unbinder {
  private EarlyUpChallengeActivity target;

  /**
   * These fields keep the three clickable views so that unbind can remove their listeners.
   */
  private View view2131296448;

  private View view2131297000;

  private View view2131298589;

  @UiThread
  public EarlyUpChallengeActivity_ViewBinding(EarlyUpChallengeActivity target) {
    // The decor view is the root, so ids anywhere in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyUpChallengeActivity_ViewBinding(final EarlyUpChallengeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the required lookup throw, and binding stops
    // there.
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_types, "field 'mPayType'", RadioGroup.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    // btn_challenge is both a field and a click target, so it is looked up once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.btn_challenge, "field 'mChallenge' and method 'onViewClicked'");
    target.mChallenge = Utils.castView(view, R.id.btn_challenge, "field 'mChallenge'", Button.class);
    view2131296448 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, which keeps a
    // rapid double tap from starting two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_challenge_rules, "method 'onViewClicked'");
    view2131298589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyUpChallengeActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayType = null;
    target.mCheckBox = null;
    target.mChallenge = null;
    target.mMoney = null;

    // Removing each listener drops the views' reference back to the activity.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131298589.setOnClickListener(null);
    view2131298589 = null;
  }
}
