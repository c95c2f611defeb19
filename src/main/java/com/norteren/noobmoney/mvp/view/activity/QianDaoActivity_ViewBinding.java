/*
 * Binds a QianDaoActivity to its layout by finding seven widgets and storing them in the
 * activity's fields. It also attaches debounced click listeners to eleven views, and all of them
 * forward to the activity's onViewClicked. Four of the clickable views are also activity fields.
 * The other seven are kept only in this class's private fields, so that unbind can remove their
 * listeners. The constructor must run after the layout is set, because any missing id throws.
 * unbind nulls everything and may be called only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class QianDaoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind uses a null value to detect a repeated
     * call.
     */
    private QianDaoActivity target;

    /**
     * The eleven View fields below each hold one clickable view, so that unbind can clear its
     * listener.
     */
    private View view2131297760;

    private View view2131298596;

    private View view2131299018;

    private View view2131298802;

    private View view2131297009;

    private View view2131297099;

    private View view2131297058;

    private View view2131297101;

    private View view2131297094;

    private View view2131297052;

    private View view2131297010;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public QianDaoActivity_ViewBinding(QianDaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls its
     * onViewClicked.
     */
    public QianDaoActivity_ViewBinding(final QianDaoActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, naming the quoted field, if tv_money is missing or is not
        // a TextView.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_check_in, "field 'llCheckIn' and method 'onViewClicked'");
        // Stored without a cast because the activity declares llCheckIn as a plain View and only
        // toggles its selection.
        target.llCheckIn = view;
        view2131297760 = view;
        // Taps arriving before the shared debounce flag resets on the main thread are dropped, so
        // a double tap cannot send two check-in requests through this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_in, "field 'tvCheckIn' and method 'onViewClicked'");
        target.tvCheckIn = Utils.castView(view, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
        view2131298596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        // tvYaoQing is both stored on the activity and wired for taps. The activity marks it
        // selected in initData.
        view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tvYaoQing' and method 'onViewClicked'");
        target.tvYaoQing = Utils.castView(view, R.id.tv_yaoqing, "field 'tvYaoQing'", TextView.class);
        view2131299018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
        target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
        view2131298802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click is bound for this view and the six after it. The activity holds no field
        // for them, so it sees them only as the argument passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_guanfang, "method 'onViewClicked'");
        view2131297009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yaoqing, "method 'onViewClicked'");
        view2131297099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_renwu, "method 'onViewClicked'");
        view2131297058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_youxi, "method 'onViewClicked'");
        view2131297101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "method 'onViewClicked'");
        view2131297094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qqqun, "method 'onViewClicked'");
        view2131297052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gzh, "method 'onViewClicked'");
        view2131297010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * After this returns, the activity's fields are null, so later code such as changeState would
     * throw NullPointerException if it still ran.
     */
    @Override
    public void unbind() {
        QianDaoActivity target = this.target;
        // A second call throws here, before the null listener fields below could be touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the seven fields set in the constructor are cleared. The seven click-only views
        // never had activity fields.
        target.tvMoney = null;
        target.tvCheck = null;
        target.llCheckIn = null;
        target.tvCheckIn = null;
        target.ivCheck = null;
        target.tvYaoQing = null;
        target.tvPush = null;

        // Each of the eleven listeners is removed so that the views no longer reference the
        // captured activity. The holder field is then nulled.
        view2131297760.setOnClickListener(null);
        view2131297760 = null;
        view2131298596.setOnClickListener(null);
        view2131298596 = null;
        view2131299018.setOnClickListener(null);
        view2131299018 = null;
        view2131298802.setOnClickListener(null);
        view2131298802 = null;
        view2131297009.setOnClickListener(null);
        view2131297009 = null;
        view2131297099.setOnClickListener(null);
        view2131297099 = null;
        view2131297058.setOnClickListener(null);
        view2131297058 = null;
        view2131297101.setOnClickListener(null);
        view2131297101 = null;
        view2131297094.setOnClickListener(null);
        view2131297094 = null;
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
    }
}
