package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

/**
 * Assigns ZhiFuBaoActivity's view fields from layout ids; its clicks are set by the activity itself.
 */
public class ZhiFuBaoActivity_ViewBinding implements Unbinder {
    private ZhiFuBaoActivity target;

    public ZhiFuBaoActivity_ViewBinding(ZhiFuBaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhiFuBaoActivity_ViewBinding(ZhiFuBaoActivity target, View source) {
        this.target = target;

        target.alipayaccount = Utils.findRequiredViewAsType(source, R.id.alipayaccount, "field 'alipayaccount'", EditText.class);
        target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", EditText.class);
        target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZhiFuBaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alipayaccount = null;
        target.realname = null;
        target.idcard = null;
        target.tvRegister = null;
        target.imgLogo = null;
    }
}
