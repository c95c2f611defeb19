/*
 * Shows a rules screen built only from its layout: initData loads nothing and both IView callbacks
 * ignore their results.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.net.IView;

public class EarlyUpSignRuleActivity extends BaseActivity implements IView {

    @Override
    protected int layoutResID() {
        return R.layout.activity_early_up_sign_rule_1;
    }

    @Override
    protected void initData() {

    }

    /**
     * Called through EarlyUpSignRuleActivity_ViewBinding's click listener; the one handled id
     * closes the screen, and any other id is ignored.
     */
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297000:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {

    }

    @Override
    public void onFailed(String code, String msg) {

    }
}
