// Stand-in for the DTF face verification SDK (not served): the loading screen; without a camera no scan starts and it closes.
package com.dtf.face.ui;

import android.app.Activity;

public class FaceLoadingActivity extends Activity {
    public void onInitFailed(String code) {
        finish();
    }

    public void startFaceVerify() {
        finish();
    }

    public void startWishVerify() {
        finish();
    }
}
