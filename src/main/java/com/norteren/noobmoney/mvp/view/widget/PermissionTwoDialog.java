package com.norteren.noobmoney.mvp.view.widget;

import com.norteren.noobmoney.R;

/**
 * Shown after a permission was refused: says the app needs it and offers the system settings
 * page; the button hands on to ClickCallback.to(), which opens that page. The app cannot go on
 * without the permission, so only the button closes it (as in PermissionDialog).
 */
public class PermissionTwoDialog extends PermissionDialog {

    public static PermissionTwoDialog getInstance() {
        return new PermissionTwoDialog();
    }

    @Override
    protected int layoutResID() {
        return R.layout.dialog_permission_settings;
    }
}
