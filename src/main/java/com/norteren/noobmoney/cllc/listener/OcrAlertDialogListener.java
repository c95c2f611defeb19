/*
 * Single-method callback that receives the view that was clicked.
 */
package com.norteren.noobmoney.cllc.listener;

import android.view.View;

public interface OcrAlertDialogListener {
    void onClick(View view);
}
