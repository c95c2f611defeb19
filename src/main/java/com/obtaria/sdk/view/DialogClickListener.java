/*
 * Routes clicks from the dialog's left and right buttons to the matching DialogCallback method. It
 * compares the clicked view's id against ids that are looked up by resource name on every click.
 */
package com.obtaria.sdk.view;

import android.content.Context;
import android.view.View;

import com.obtaria.sdk.utils.ResourceUtil;

final class DialogClickListener implements View.OnClickListener {
    private Context context;
    private DialogCallback callback;

    public DialogClickListener(Context context, DialogCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // A view with the xyx_dialog_btn id is ignored, as is any id that matches neither side
        // button.
        if (v.getId() != ResourceUtil.getIdentifier(this.context, "id", "xyx_dialog_btn")) {
            if (v.getId() == ResourceUtil.getIdentifier(this.context, "id", "xyx_dialog_btn_left")) {
                this.callback.onLeftClick();
            } else if (v.getId() == ResourceUtil.getIdentifier(this.context, "id", "xyx_dialog_btn_right")) {
                this.callback.onRightClick();
            }
        }
    }
}
