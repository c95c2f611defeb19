/*
 * Connects ShenHeFragment's annotated fields and handlers to the inflated layout. The constructor
 * looks up each required view, casts it, stores it on the fragment and attaches listeners that
 * forward to onViewClicked or onCheckedChangedListener. unbind reverses this by nulling the
 * fragment's fields and detaching every listener. It may run only once; a second call throws
 * because target is already null.
 */
package com.norteren.noobmoney.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShenHeFragment_ViewBinding implements Unbinder {
    private ShenHeFragment target;

    /**
     * These keep each view that received a listener so unbind can detach it. mOneClickPass has no
     * fragment field, so this is its only reference.
     */
    private View viewCustomerService;
    private View viewCheckBox;
    private View viewOneClickPass;
    private View viewQuit;

    @UiThread
    public ShenHeFragment_ViewBinding(final ShenHeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // and the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
        target.mAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mAlert'", TextView.class);
        target.mBottom = Utils.findRequiredViewAsType(source, R.id.mBottom, "field 'mBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mCustomerService, "field 'mCustomerService' and method 'onViewClicked'");
        target.mCustomerService = Utils.castView(view, R.id.mCustomerService, "field 'mCustomerService'", ConstraintLayout.class);
        viewCustomerService = view;
        // A DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCheckBox, "field 'mCheckBox' and method 'onCheckedChangedListener'");
        target.mCheckBox = Utils.castView(view, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
        viewCheckBox = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChangedListener(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.mQuit, "field 'mQuit' and method 'onViewClicked'");
        target.mQuit = Utils.castView(view, R.id.mQuit, "field 'mQuit'", TextView.class);
        viewQuit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a method is bound to this id, so its description names no field.
        view = Utils.findRequiredView(source, R.id.mOneClickPass, "method 'onViewClicked'");
        viewOneClickPass = view;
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
        // The target is copied locally so this.target can be cleared first, which marks the
        // binding as used up.
        ShenHeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.empty = null;
        target.mAlert = null;
        target.mBottom = null;
        target.mCustomerService = null;
        target.mCheckBox = null;
        target.mQuit = null;

        // Detaching the listeners stops these views from calling into the fragment after unbind.
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        ((CompoundButton) viewCheckBox).setOnCheckedChangeListener(null);
        viewCheckBox = null;
        viewQuit.setOnClickListener(null);
        viewQuit = null;
        viewOneClickPass.setOnClickListener(null);
        viewOneClickPass = null;
    }
}
