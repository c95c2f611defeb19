// Stand-in for the WoWan PlayMe offer wall (not served): the wall screen the app opens; it says the wall is not available.
package com.lz.playmy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class WowanIndex extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Offer wall not available");
        setContentView(text);
    }
}
