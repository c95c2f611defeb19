/*
 * Connects HelpApplyActivity to its layout. Each view is looked up by id and stored in its field,
 * and every clickable view gets a listener that forwards to the activity's onViewClicked. unbind
 * undoes all of this. The constructor must run on the UI thread after the layout is set, and
 * unbind may be called only once. Fields and listeners are set in one pass, and unbind clears the
 * fields before the listeners.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class HelpApplyActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses it to detect a repeated call.
   */
  private HelpApplyActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View submitView;
  private View iv1View;
  private View iv2View;
  private View iv3View;
  private View iv4View;
  private View iv5View;
  private View backView;
  private View iv6View;

  @UiThread
  public HelpApplyActivity_ViewBinding(HelpApplyActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpApplyActivity_ViewBinding(final HelpApplyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if source lacks the id or the view has another type, so
    // layout ids and field types must match.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mNickName'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.tv_userid_label, "field 'mId'", TextView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'mRealName'", EditText.class);
    target.mIdNo = Utils.findRequiredViewAsType(source, R.id.et_idno, "field 'mIdNo'", EditText.class);
    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileNo'", EditText.class);
    target.mParentName = Utils.findRequiredViewAsType(source, R.id.et_parent_name, "field 'mParentName'", EditText.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.et_teacher_name, "field 'mTeacherName'", EditText.class);
    target.mCommunityName = Utils.findRequiredViewAsType(source, R.id.et_community_name, "field 'mCommunityName'", EditText.class);
    target.mFriendName = Utils.findRequiredViewAsType(source, R.id.et_friend_name, "field 'mFriendName'", EditText.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.et_self_info, "field 'mDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.btn_submit, "field 'mSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops a click that comes while an earlier click is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onViewClicked'");
    target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'mIv2' and method 'onViewClicked'");
    target.mIv2 = Utils.castView(view, R.id.iv_2, "field 'mIv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'mIv3' and method 'onViewClicked'");
    target.mIv3 = Utils.castView(view, R.id.iv_3, "field 'mIv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4, "field 'mIv4' and method 'onViewClicked'");
    target.mIv4 = Utils.castView(view, R.id.iv_4, "field 'mIv4'", ImageView.class);
    iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv_5 view is stored in field mIv6, while iv_6 further down gets a listener but no field;
    // each slot still reaches onViewClicked with its own id.
    view = Utils.findRequiredView(source, R.id.iv_5, "field 'mIv6' and method 'onViewClicked'");
    target.mIv6 = Utils.castView(view, R.id.iv_5, "field 'mIv6'", ImageView.class);
    iv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back gets only a listener and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_6, "method 'onViewClicked'");
    iv6View = view;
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
    HelpApplyActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; removing the listeners
    // below drops the views' references to the activity.
    target.mTitle = null;
    target.mAvatar = null;
    target.mNickName = null;
    target.mId = null;
    target.mRealName = null;
    target.mIdNo = null;
    target.mMobileNo = null;
    target.mParentName = null;
    target.mTeacherName = null;
    target.mCommunityName = null;
    target.mFriendName = null;
    target.mDescription = null;
    target.mSubmit = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;
    target.mIv6 = null;

    submitView.setOnClickListener(null);
    submitView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
    iv5View.setOnClickListener(null);
    iv5View = null;
    backView.setOnClickListener(null);
    backView = null;
    iv6View.setOnClickListener(null);
    iv6View = null;
  }
}
