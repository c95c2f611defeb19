/*
 * Binds VideoTwoActivity's four view fields from a root view and sends back-button clicks to
 * onViewClicked through a debouncing listener. unbind() clears the fields and the back button's
 * listener, and throws if called a second time.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class VideoTwoActivity_ViewBinding implements Unbinder {
  private VideoTwoActivity target;

  /**
   * Kept so unbind() can detach the back button's listener.
   */
  private View view7f080298;

  public VideoTwoActivity_ViewBinding(VideoTwoActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public VideoTwoActivity_ViewBinding(final VideoTwoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing from the layout, naming both the field and the click method in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoTwoActivity target = this.target;
    // A null target means unbind() has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlVideo = null;
    target.tvTitle = null;
    target.videoView = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
  }
}
