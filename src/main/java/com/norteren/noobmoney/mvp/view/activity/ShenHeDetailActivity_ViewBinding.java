/*
 * Binds ShenHeDetailActivity's view fields to its layout and routes its clicks. The constructor
 * looks up each required view by id, casts it and assigns it to the activity's package-visible
 * field. It attaches a debouncing click listener to the back, reject, pass and complaint views,
 * each forwarding to the activity's onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and may run only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class ShenHeDetailActivity_ViewBinding implements Unbinder {
  private ShenHeDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewIvBack;

  private View viewTvNo;

  private View viewTvYes;

  private View viewTvTs;

  /**
   * Uses the activity window's decor view as the root searched for every id.
   */
  @UiThread
  public ShenHeDetailActivity_ViewBinding(ShenHeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenHeDetailActivity_ViewBinding(final ShenHeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if the id is absent from the layout, naming the quoted field in
    // its message, so layout ids and these lookups must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // All four listeners forward to the same onViewClicked, which switches on the view id;
    // DebouncingOnClickListener suppresses rapid repeated clicks before the activity's own
    // fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    viewTvYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShenhe = Utils.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'llShenhe'", LinearLayout.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_jieduantime = Utils.findRequiredViewAsType(source, R.id.tv_jieduantime, "field 'tv_jieduantime'", TextView.class);
    target.tv_tijiaotime = Utils.findRequiredViewAsType(source, R.id.tv_tijiaotime, "field 'tv_tijiaotime'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.ll_isinfo = Utils.findRequiredViewAsType(source, R.id.ll_isinfo, "field 'll_isinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ts, "field 'tv_ts' and method 'onViewClicked'");
    target.tv_ts = Utils.castView(view, R.id.tv_ts, "field 'tv_ts'", TextView.class);
    viewTvTs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAtextView = Utils.findRequiredViewAsType(source, R.id.tv_atex, "field 'mAtextView'", TextView.class);
    target.mTousuPictures = Utils.findRequiredViewAsType(source, R.id.rv_tousu_pictures, "field 'mTousuPictures'", RecyclerView.class);
    target.mTousuTitle = Utils.findRequiredViewAsType(source, R.id.tv_tousu_title, "field 'mTousuTitle'", TextView.class);
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException. It then nulls every
   * bound field and detaches the four listeners, so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShenHeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvOrderNumber = null;
    target.tvTotalMoney = null;
    target.tvUser = null;
    target.tvTime = null;
    target.tvText = null;
    target.llImage = null;
    target.tvNo = null;
    target.tvYes = null;
    target.llShenhe = null;
    target.tv_task_name = null;
    target.tv_jieduantime = null;
    target.tv_tijiaotime = null;
    target.tv_user_id = null;
    target.ll_isinfo = null;
    target.tv_ts = null;
    target.mAtextView = null;
    target.mTousuPictures = null;
    target.mTousuTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
    viewTvTs.setOnClickListener(null);
    viewTvTs = null;
  }
}
