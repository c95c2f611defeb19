/*
 * Binds the reward screen's views to CheckInActivity and wires its click targets. The constructor
 * looks up the title, fifteen row TextViews, five task-type labels, the challenge layout and the
 * check-in image, and assigns each to its field. It then attaches debounced click listeners to
 * five views, and each of them calls recommend. unbind nulls the twenty-three activity fields,
 * detaches the five listeners, and throws if called a second time.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  /**
   * These five view fields exist only so that unbind can detach their listeners.
   */
  private View challengeView;

  private View checkInView;

  private View taskView;

  private View gameCenterView;

  private View backView;

  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // Lookups start from the window's decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // The layout id tv_title feeds the field tv_Title. findRequiredViewAsType throws when the id
    // is missing or the view has the wrong type, naming the field in the error.
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_Title'", TextView.class);
    target.tv_v1money = Utils.findRequiredViewAsType(source, R.id.tv_v1money, "field 'tv_v1money'", TextView.class);
    target.tv_v1number = Utils.findRequiredViewAsType(source, R.id.tv_v1number, "field 'tv_v1number'", TextView.class);
    target.tv_v1sumnumber = Utils.findRequiredViewAsType(source, R.id.tv_v1sumnumber, "field 'tv_v1sumnumber'", TextView.class);
    target.tv_v2money = Utils.findRequiredViewAsType(source, R.id.tv_v2money, "field 'tv_v2money'", TextView.class);
    target.tv_v2number = Utils.findRequiredViewAsType(source, R.id.tv_v2number, "field 'tv_v2number'", TextView.class);
    target.tv_v2sumnumber = Utils.findRequiredViewAsType(source, R.id.tv_v2sumnumber, "field 'tv_v2sumnumber'", TextView.class);
    target.tv_v3money = Utils.findRequiredViewAsType(source, R.id.tv_v3money, "field 'tv_v3money'", TextView.class);
    target.tv_v3number = Utils.findRequiredViewAsType(source, R.id.tv_v3number, "field 'tv_v3number'", TextView.class);
    target.tv_v3sumnumber = Utils.findRequiredViewAsType(source, R.id.tv_v3sumnumber, "field 'tv_v3sumnumber'", TextView.class);
    target.tv_v4money = Utils.findRequiredViewAsType(source, R.id.tv_v4money, "field 'tv_v4money'", TextView.class);
    target.tv_v4number = Utils.findRequiredViewAsType(source, R.id.tv_v4number, "field 'tv_v4number'", TextView.class);
    target.tv_v4sumnumber = Utils.findRequiredViewAsType(source, R.id.tv_v4sumnumber, "field 'tv_v4sumnumber'", TextView.class);
    target.tv_v5money = Utils.findRequiredViewAsType(source, R.id.tv_v5money, "field 'tv_v5money'", TextView.class);
    target.tv_v5number = Utils.findRequiredViewAsType(source, R.id.tv_v5number, "field 'tv_v5number'", TextView.class);
    target.tv_v5sumnumber = Utils.findRequiredViewAsType(source, R.id.tv_v5sumnumber, "field 'tv_v5sumnumber'", TextView.class);
    target.tv_video1 = Utils.findRequiredViewAsType(source, R.id.tv_video1, "field 'tv_video1'", TextView.class);
    target.tv_video2 = Utils.findRequiredViewAsType(source, R.id.tv_video2, "field 'tv_video2'", TextView.class);
    target.tv_littlegame = Utils.findRequiredViewAsType(source, R.id.tv_littlegame, "field 'tv_littlegame'", TextView.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
    target.tv_applets = Utils.findRequiredViewAsType(source, R.id.tv_applets, "field 'tv_applets'", TextView.class);
    // A single lookup serves both the ll_challenge field and its click listener, so the field and
    // the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_challenge, "field 'll_challenge' and method 'recommend'");
    target.ll_challenge = Utils.castView(view, R.id.ll_challenge, "field 'll_challenge'", LinearLayout.class);
    challengeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_in, "field 'llCheckIn' and method 'recommend'");
    // The view with id ll_check_in must be an ImageView, or castView throws. The layout and the
    // field type have to change together.
    target.llCheckIn = Utils.castView(view, R.id.ll_check_in, "field 'llCheckIn'", ImageView.class);
    checkInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
    // ll_task, game_center and ll_back are bound for clicks only and have no activity fields.
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'recommend'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.game_center, "method 'recommend'");
    gameCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'recommend'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
  }

  @Override
  public void unbind() {
    CheckInActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after unbind, so later code that
    // uses them gets a NullPointerException.
    target.tv_Title = null;
    target.tv_v1money = null;
    target.tv_v1number = null;
    target.tv_v1sumnumber = null;
    target.tv_v2money = null;
    target.tv_v2number = null;
    target.tv_v2sumnumber = null;
    target.tv_v3money = null;
    target.tv_v3number = null;
    target.tv_v3sumnumber = null;
    target.tv_v4money = null;
    target.tv_v4number = null;
    target.tv_v4sumnumber = null;
    target.tv_v5money = null;
    target.tv_v5number = null;
    target.tv_v5sumnumber = null;
    target.tv_video1 = null;
    target.tv_video2 = null;
    target.tv_littlegame = null;
    target.tv_news = null;
    target.tv_applets = null;
    target.ll_challenge = null;
    target.llCheckIn = null;

    // Each anonymous listener captures target, so removing it breaks the view's reference back to
    // the activity.
    challengeView.setOnClickListener(null);
    challengeView = null;
    checkInView.setOnClickListener(null);
    checkInView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    gameCenterView.setOnClickListener(null);
    gameCenterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
