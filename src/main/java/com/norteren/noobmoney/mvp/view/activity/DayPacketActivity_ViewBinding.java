/*
 * Binds DayPacketActivity's views and click handlers through ButterKnife. The constructor finds
 * each view by id under source and casts it to the field's type. It stores the title, refresh
 * layout, container, check-in image, nine DayPacketView rows and two ad containers on the
 * activity. It also puts one debouncing listener, forwarding to onViewClicked, on each of four
 * clickable views. unbind nulls every field it set, detaches those four listeners and marks itself
 * released.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.widget.DayPacketView;

public class DayPacketActivity_ViewBinding implements Unbinder {
  /**
   * Assigned first in the constructor and set to null in unbind; the null check there stops a
   * second unbind.
   */
  private DayPacketActivity target;

  /**
   * Only the four clickable views are kept here, because unbind needs them to remove their
   * listeners. iv_back, cl_task_hall and cl_game_hall exist only here, not on the activity.
   */
  private View checkInView;

  private View ivBackView;

  private View clTaskHallView;

  private View clGameHallView;

  public DayPacketActivity_ViewBinding(DayPacketActivity target) {
    // Searches the window's decor view, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public DayPacketActivity_ViewBinding(final DayPacketActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from source or the view is not of the requested
    // class. A layout change to any of these ids or view types therefore fails at bind time rather
    // than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDayPacket = Utils.findRequiredViewAsType(source, R.id.srl_day_packet, "field 'mDayPacket'", SwipeRefreshLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    // iv_check_in is both a field and a click target: one findRequiredView result is cast into
    // mCheckIn and also gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_check_in, "field 'mCheckIn' and method 'onViewClicked'");
    target.mCheckIn = Utils.castView(view, R.id.iv_check_in, "field 'mCheckIn'", ImageView.class);
    this.checkInView = view;
    // Repeated taps in quick succession are dropped by DebouncingOnClickListener before reaching
    // onViewClicked, which tells the targets apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheck7 = Utils.findRequiredViewAsType(source, R.id.dpv_check_7, "field 'mCheck7'", DayPacketView.class);
    target.mVideo2 = Utils.findRequiredViewAsType(source, R.id.dpv_video_2, "field 'mVideo2'", DayPacketView.class);
    target.mVideo3 = Utils.findRequiredViewAsType(source, R.id.dpv_video_3, "field 'mVideo3'", DayPacketView.class);
    target.mTask10 = Utils.findRequiredViewAsType(source, R.id.dpv_task_10, "field 'mTask10'", DayPacketView.class);
    target.mPlay10 = Utils.findRequiredViewAsType(source, R.id.dpv_play_10, "field 'mPlay10'", DayPacketView.class);
    target.mMiniApp10 = Utils.findRequiredViewAsType(source, R.id.dpv_miniapp_10, "field 'mMiniApp10'", DayPacketView.class);
    target.mMiniGame10 = Utils.findRequiredViewAsType(source, R.id.dpv_minigame_10, "field 'mMiniGame10'", DayPacketView.class);
    target.mNews10 = Utils.findRequiredViewAsType(source, R.id.dpv_news_10, "field 'mNews10'", DayPacketView.class);
    target.m91Tj = Utils.findRequiredViewAsType(source, R.id.dpv_91tj, "field 'm91Tj'", DayPacketView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container_rl, "field 'mAdContainer'", RelativeLayout.class);
    // Typed only as ViewGroup, so any group class in the layout under ad_container_fl is accepted.
    // mAdContainer, by contrast, must be a RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.ad_container_fl, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    this.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_task_hall, "method 'onViewClicked'");
    this.clTaskHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_game_hall, "method 'onViewClicked'");
    this.clGameHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DayPacketActivity target = this.target;
    // Throws on a second unbind instead of reaching the already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDayPacket = null;
    target.mContainer = null;
    target.mCheckIn = null;
    target.mCheck7 = null;
    target.mVideo2 = null;
    target.mVideo3 = null;
    target.mTask10 = null;
    target.mPlay10 = null;
    target.mMiniApp10 = null;
    target.mMiniGame10 = null;
    target.mNews10 = null;
    target.m91Tj = null;
    target.mAdContainer = null;
    target.container = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through them.
    checkInView.setOnClickListener(null);
    checkInView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clTaskHallView.setOnClickListener(null);
    clTaskHallView = null;
    clGameHallView.setOnClickListener(null);
    clGameHallView = null;
  }
}
