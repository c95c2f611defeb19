/*
 * Fills an ExchangeActivity's et_code and tv_exchange from its layout and clears both on unbind;
 * it sets no listeners, so the activity attaches its own.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
    private ExchangeActivity target;

    public ExchangeActivity_ViewBinding(ExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
        this.target = target;

        // Both lookups are required and throw IllegalStateException naming the field if the id is
        // missing or the view has another type.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    }

    @Override
    public void unbind() {
        ExchangeActivity target = this.target;
        // Nulling target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_code = null;
        target.tv_exchange = null;
    }
}
