/*
 * Butter Knife binding that finds one required view under the given root and sends its clicks,
 * through a debouncing listener, to target.onViewClicked; unbind detaches that listener and drops
 * the references.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpApplyStatusActivity_ViewBinding implements Unbinder {
    private HelpApplyStatusActivity target;

    private View view2131296982;

    public HelpApplyStatusActivity_ViewBinding(HelpApplyStatusActivity target) {
        // Uses the activity window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public HelpApplyStatusActivity_ViewBinding(final HelpApplyStatusActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131296982, "method 'onViewClicked'");
        view2131296982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind can run only once, because a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296982.setOnClickListener(null);
        view2131296982 = null;
    }
}
