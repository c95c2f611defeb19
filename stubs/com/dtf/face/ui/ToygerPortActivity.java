// Stand-in for the DTF face verification SDK (not served): the face scan screen; without a camera it closes at once.
package com.dtf.face.ui;

import android.app.Activity;
import android.os.Bundle;

public class ToygerPortActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
