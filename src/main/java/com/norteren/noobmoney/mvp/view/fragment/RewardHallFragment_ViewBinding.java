/*
 * Connects the fragment's fields to views in an inflated layout and sends their clicks to
 * onViewClicked. The constructor looks up each required id in source, casts the view to the
 * field's type and stores it on the target. Seven clickable views, including the back button, get
 * a debouncing listener that forwards to onViewClicked, and their View references are kept here.
 * unbind reverses all of this once: it drops the target, nulls the fragment's view fields and
 * removes every listener, and a second call throws.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.widget.CheckableTextView;
import com.norteren.noobmoney.mvp.view.widget.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RewardHallFragment_ViewBinding implements Unbinder {
    /**
     * Also marks whether binding is active: unbind sets it to null and refuses to run when it
     * already is null.
     */
    private RewardHallFragment target;

    /**
     * Kept only so unbind can detach the click listeners; the fragment holds its own references to
     * these views, except the back button.
     */
    private View tvAllShowView;
    private View ctvShowView;
    private View ckRqView;
    private View ckPriceView;
    private View ckHotView;
    private View ckCheckFastView;
    private View clickView;

    public RewardHallFragment_ViewBinding(final RewardHallFragment target, View source) {
        this.target = target;

        // Each required lookup throws if source lacks the id or the view has the wrong type, with
        // the quoted description in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The view is fetched once and then cast, so the same object fills tv_all_show and
        // receives the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_all_show, "field 'tv_all_show' and method 'onViewClicked'");
        target.tv_all_show = Utils.castView(view, R.id.tv_all_show, "field 'tv_all_show'", TextView.class);
        tvAllShowView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // double tap reaches onViewClicked once. The listener captures target, so the fragment
        // stays reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MyGridView.class);
        // view is reused for each clickable id; its earlier value has already been saved in a
        // field.
        view = Utils.findRequiredView(source, R.id.ctv_show, "field 'checkableTextViewTime' and method 'onViewClicked'");
        target.checkableTextViewTime = Utils.castView(view, R.id.ctv_show, "field 'checkableTextViewTime'", CheckableTextView.class);
        ctvShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_rq, "field 'checkableTextViewRQ' and method 'onViewClicked'");
        target.checkableTextViewRQ = Utils.castView(view, R.id.ck_rq, "field 'checkableTextViewRQ'", CheckableTextView.class);
        ckRqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_price, "field 'checkableTextViewPRICE' and method 'onViewClicked'");
        target.checkableTextViewPRICE = Utils.castView(view, R.id.ck_price, "field 'checkableTextViewPRICE'", CheckableTextView.class);
        ckPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_hot, "field 'checkableTextViewHot' and method 'onViewClicked'");
        target.checkableTextViewHot = Utils.castView(view, R.id.ck_hot, "field 'checkableTextViewHot'", CheckableTextView.class);
        ckHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_check_fast, "field 'checkableTextViewCheckFast' and method 'onViewClicked'");
        target.checkableTextViewCheckFast = Utils.castView(view, R.id.ck_check_fast, "field 'checkableTextViewCheckFast'", CheckableTextView.class);
        ckCheckFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is bound for clicks only: no fragment field receives it, and its clicks
        // go to the same onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied into a local and cleared before the teardown, so a second unbind throws
        // instead of running on nulls.
        RewardHallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields null, fragment code that runs later sees the views as gone, which is
        // what the refreshLayout null check in disLoading relies on.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_all_show = null;
        target.tv_title = null;
        target.rv_list = null;
        target.checkableTextViewTime = null;
        target.checkableTextViewRQ = null;
        target.checkableTextViewPRICE = null;
        target.checkableTextViewHot = null;
        target.checkableTextViewCheckFast = null;

        // Removing the listeners drops their captured reference to the fragment.
        tvAllShowView.setOnClickListener(null);
        tvAllShowView = null;
        ctvShowView.setOnClickListener(null);
        ctvShowView = null;
        ckRqView.setOnClickListener(null);
        ckRqView = null;
        ckPriceView.setOnClickListener(null);
        ckPriceView = null;
        ckHotView.setOnClickListener(null);
        ckHotView = null;
        ckCheckFastView.setOnClickListener(null);
        ckCheckFastView = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
