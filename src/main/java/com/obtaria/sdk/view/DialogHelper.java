/*
 * Builds and drives a two-button dialog from layout, id and style resources that are looked up by
 * name at run time through ResourceUtil. create must run first: it stores the callback, builds the
 * shared click listener and the XyxDialog, then wires both buttons. Every setter, show and dismiss
 * checks for a null dialog, so calls made before create do nothing. show also hands the stored
 * callback to the dialog.
 */
package com.obtaria.sdk.view;

import android.app.Activity;
import android.widget.TextView;

import com.obtaria.sdk.utils.ResourceUtil;

public final class DialogHelper {
    private XyxDialog dialog;
    private Activity activity;
    private DialogCallback callback;
    private DialogClickListener clickListener;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    private int getLayoutId() {
        return ResourceUtil.getIdentifier(this.activity, "layout", "xyx_dialog_normal_notitle");
    }

    private void bindButtons() {
        TextView left = (TextView) this.dialog.findViewById(ResourceUtil.getIdentifier(this.activity, "id", "xyx_dialog_btn_left"));
        TextView right = (TextView) this.dialog.findViewById(ResourceUtil.getIdentifier(this.activity, "id", "xyx_dialog_btn_right"));

        left.setOnClickListener(this.clickListener);
        right.setOnClickListener(this.clickListener);
    }

    public final void disableCancelOnTouchOutside() {
        if (this.dialog != null)
            this.dialog.setCanceledOnTouchOutside(false);
    }

    public final void setRightButtonTextColor(int color) {
        if (this.dialog != null)
            ((TextView) this.dialog.findViewById(ResourceUtil.getIdentifier(this.activity, "id", "xyx_dialog_btn_right"))).setTextColor(color);
    }

    /**
     * Calling create again replaces the dialog and listener; the earlier dialog is not cancelled
     * here.
     */
    public final void create(DialogCallback dialogCb) {
        this.callback = dialogCb;
        int layoutId = this.getLayoutId();
        // The listener gets the application context, which is enough for resolving ids by name.
        this.clickListener = new DialogClickListener(this.activity.getApplicationContext(), dialogCb);
        this.dialog = new XyxDialog(this.activity, ResourceUtil.getIdentifier(this.activity, "style", "XYXDialog"), layoutId);
        this.dialog.setCanceledOnTouchOutside(false);
        this.bindButtons();
    }

    public final void setContent(String text) {
        if (this.dialog != null)
            ((TextView) this.dialog.findViewById(ResourceUtil.getIdentifier(this.activity, "id", "xyx_dialog_content"))).setText(text);
    }

    public final void disableCancel() {
        if (this.dialog != null)
            this.dialog.setCancelable(false);
    }

    public final void setLeftButtonText(String text) {
        if (this.dialog != null)
            ((TextView) this.dialog.findViewById(ResourceUtil.getIdentifier(this.activity, "id", "xyx_dialog_btn_left")))
                    .setText(text);
    }

    /**
     * Skipped while the activity is finishing, because showing a dialog on a finishing activity's
     * window can throw.
     */
    public final void show() {
        if (this.dialog != null && !this.activity.isFinishing()) {
            this.dialog.callback = this.callback;
            this.dialog.show();
        }
    }

    public final void setRightButtonText(String text) {
        if (this.dialog != null)
            ((TextView) this.dialog.findViewById(ResourceUtil.getIdentifier(this.activity, "id", "xyx_dialog_btn_right")))
                    .setText(text);
    }

    /**
     * Uses cancel rather than dismiss, so any cancel listener on the dialog also runs.
     */
    public final void dismiss() {
        if (this.dialog != null)
            this.dialog.cancel();
    }
}
