/*
 * Empty left and right button hooks; a subclass overrides whichever click it handles.
 */
package com.obtaria.sdk.view;

public class DialogCallback {
    public void onLeftClick() {
    }

    public void onRightClick() {
    }
}
