/*
 * Dialog built from a style and a layout resource; every key-down is reported as handled, so the
 * default Dialog key handling is bypassed.
 */
package com.obtaria.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

final class XyxDialog extends Dialog {
    DialogCallback callback;

    public XyxDialog(Context ctx, int style, int xmlid) {
        super(ctx, style);
        this.setContentView(xmlid);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
