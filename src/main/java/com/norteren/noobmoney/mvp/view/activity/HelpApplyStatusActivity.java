/*
 * Screen with a single action: onViewClicked finishes the activity when the clicked view's id
 * matches the one its view binding registers, and every other callback does nothing.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.net.IView;

public class HelpApplyStatusActivity extends BaseActivity implements IView {

    @Override
    protected int layoutResID() {
        return R.layout.activity_help_apply_status;
    }
    @Override
    protected void initData() {

    }

    protected void onViewClicked(View view) {
        int id = view.getId();
        if (id == 2131296982) {
            finish();
        }
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionName) {

    }

    @Override
    public void onFailed(String code, String msg) {

    }
}
