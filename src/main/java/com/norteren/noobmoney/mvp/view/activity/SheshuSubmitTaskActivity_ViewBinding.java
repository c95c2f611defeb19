/*
 * Connects SheshuSubmitTaskActivity's annotated fields and click handler to the views in its
 * layout, and later releases them. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the activity. Three views get click listeners that forward to
 * onViewClicked. unbind undoes all of this once, clearing the fields and listeners, and throws if
 * called again.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SheshuSubmitTaskActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private SheshuSubmitTaskActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove those listeners.
     */
    private View view2131298905;
    private View view2131298580;
    private View view2131296967;

    @UiThread
    public SheshuSubmitTaskActivity_ViewBinding(SheshuSubmitTaskActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SheshuSubmitTaskActivity_ViewBinding(final SheshuSubmitTaskActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has the wrong type. A layout change that drops a view therefore
        // fails here, at bind time.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.tvSubmitTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_title, "field 'tvSubmitTitle'", TextView.class);
        target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_task_id = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tv_task_id'", TextView.class);
        target.tv_task_title = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tv_task_title'", TextView.class);
        target.tv_tijiaotime = Utils.findRequiredViewAsType(source, R.id.tv_tijiaotime, "field 'tv_tijiaotime'", TextView.class);
        target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        target.tv_u_id = Utils.findRequiredViewAsType(source, R.id.tv_u_id, "field 'tv_u_id'", TextView.class);
        target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        target.tv_finish_percent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tv_finish_percent'", TextView.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivEcode = Utils.findRequiredViewAsType(source, R.id.iv_ecode, "field 'ivEcode'", ImageView.class);
        target.tvHttp = Utils.findRequiredViewAsType(source, R.id.tv_http, "field 'tvHttp'", TextView.class);
        // tv_sx is both a field and a click target. It is found once as a plain View, cast to
        // Button for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tv_sx' and method 'onViewClicked'");
        target.tv_sx = Utils.castView(view, R.id.tv_sx, "field 'tv_sx'", Button.class);
        view2131298905 = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it has
        // re-enabled itself on the main thread, then calls onViewClicked with the tapped view. The
        // activity's own fast-click check is a second, separate guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAtextView = Utils.findRequiredViewAsType(source, R.id.tv_atex, "field 'mAtextView'", TextView.class);
        target.mTousuPictures = Utils.findRequiredViewAsType(source, R.id.rv_tousu_pictures, "field 'mTousuPictures'", RecyclerView.class);
        target.mTousuTitle = Utils.findRequiredViewAsType(source, R.id.tv_tousu_title, "field 'mTousuTitle'", TextView.class);
        // finish and tv_cancle have handlers but no fields, so their views are stored only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        view2131298580 = view;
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
        SheshuSubmitTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once every field is nulled and every listener removed, neither the activity nor these
        // views keeps a reference to the other.
        target.tvStatus = null;
        target.tvMoney = null;
        target.llImg = null;
        target.avi = null;
        target.tvSubmitTitle = null;
        target.tvJine = null;
        target.tvTitle = null;
        target.recyclerview = null;
        target.tv_task_id = null;
        target.tv_task_title = null;
        target.tv_tijiaotime = null;
        target.tv_tijiao = null;
        target.tv_user_id = null;
        target.tv_u_id = null;
        target.ll_isshow = null;
        target.tv_info = null;
        target.tv_text = null;
        target.tv_finish_percent = null;
        target.tvTypeTitle = null;
        target.tvType = null;
        target.ivEcode = null;
        target.tvHttp = null;
        target.tv_sx = null;
        target.mAtextView = null;
        target.mTousuPictures = null;
        target.mTousuTitle = null;

        view2131298905.setOnClickListener(null);
        view2131298905 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131298580.setOnClickListener(null);
        view2131298580 = null;
    }
}
