/*
 * Wires one view of an EarlyUpSignRuleActivity, found by a numeric id, to that activity's
 * onViewClicked, and removes the listener again on unbind.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarlyUpSignRuleActivity_ViewBinding implements Unbinder {
    private EarlyUpSignRuleActivity target;

    private View backView;

    public EarlyUpSignRuleActivity_ViewBinding(EarlyUpSignRuleActivity target) {
        // Resolves ids against the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public EarlyUpSignRuleActivity_ViewBinding(final EarlyUpSignRuleActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException if the id is absent; the listener captures target, which is
        // why unbind must detach it.
        View view = Utils.findRequiredView(source, 2131297000, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EarlyUpSignRuleActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
