/*
 * Connects a TuijianFragment to its inflated layout. The constructor looks up each required view
 * in the source tree, stores the typed ones in the fragment's fields, and routes clicks from seven
 * views to the fragment's single onViewClicked handler through debouncing listeners. unbind
 * reverses this by clearing the fragment's fields and detaching every listener. It works once per
 * binding: a second call finds the target already null and throws.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.widget.ChallengeConditionView;

public class TuijianFragment_ViewBinding implements Unbinder {
  private TuijianFragment target;

  /**
   * These fields keep each clickable view so that unbind can remove its listener; the last three
   * (lingqu, share, top) have no matching field on the fragment, so this is the only reference to
   * them.
   */
  private View recodeClickView;
  private View chbClickView;
  private View phbClickView;
  private View invitedFriendsClickView;
  private View lingquClickView;
  private View shareClickView;
  private View topClickView;

  public TuijianFragment_ViewBinding(final TuijianFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_recode, "field 'tvRecode' and method 'onViewClicked'");
    target.tvRecode = Utils.castView(view, R.id.tv_recode, "field 'tvRecode'", TextView.class);
    recodeClickView = view;
    // Every listener calls the same onViewClicked, so the fragment must tell the sources apart by
    // the view passed in. DebouncingOnClickListener filters out rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chb, "field 'tv_chb' and method 'onViewClicked'");
    target.tv_chb = Utils.castView(view, R.id.tv_chb, "field 'tv_chb'", ImageView.class);
    chbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phb, "field 'tv_phb' and method 'onViewClicked'");
    target.tv_phb = Utils.castView(view, R.id.tv_phb, "field 'tv_phb'", ImageView.class);
    phbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_hb_number, mTotalMoney and ivContent are bound as fields only and get no click listener.
    target.tv_hb_number = Utils.findRequiredViewAsType(source, R.id.tv_hb_number, "field 'tv_hb_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ccv_invited_friends, "field 'mInvitedFriends' and method 'onViewClicked'");
    target.mInvitedFriends = Utils.castView(view, R.id.ccv_invited_friends, "field 'mInvitedFriends'", ChallengeConditionView.class);
    invitedFriendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.ccv_total_money, "field 'mTotalMoney'", ChallengeConditionView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // The description names only the method, because no field is bound here; the string appears
    // only in the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_lingqu, "method 'onViewClicked'");
    lingquClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onViewClicked'");
    topClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuijianFragment target = this.target;
    // The target is cleared before any other work, so a repeated unbind fails at once instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecode = null;
    target.tv_chb = null;
    target.tv_phb = null;
    target.tv_hb_number = null;
    target.mInvitedFriends = null;
    target.mTotalMoney = null;
    target.ivContent = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would otherwise keep it reachable through the view.
    recodeClickView.setOnClickListener(null);
    recodeClickView = null;
    chbClickView.setOnClickListener(null);
    chbClickView = null;
    phbClickView.setOnClickListener(null);
    phbClickView = null;
    invitedFriendsClickView.setOnClickListener(null);
    invitedFriendsClickView = null;
    lingquClickView.setOnClickListener(null);
    lingquClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    topClickView.setOnClickListener(null);
    topClickView = null;
  }
}
