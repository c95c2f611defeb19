package com.norteren.noobmoney.mvp.view.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the order list views and routes the customer-service button to onViewClicked.
 */
public class MyTaskFragment_ViewBinding implements Unbinder {
    private MyTaskFragment target;

    private View btnNearbyServiceView;

    public MyTaskFragment_ViewBinding(final MyTaskFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
        target.mAlert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'mAlert'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_nearby_service, "field 'mCustomerService' and method 'onViewClicked'");
        target.mCustomerService = Utils.castView(view, R.id.btn_nearby_service, "field 'mCustomerService'", ConstraintLayout.class);
        btnNearbyServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.empty = null;
        target.mAlert = null;
        target.mCustomerService = null;

        btnNearbyServiceView.setOnClickListener(null);
        btnNearbyServiceView = null;
    }
}
