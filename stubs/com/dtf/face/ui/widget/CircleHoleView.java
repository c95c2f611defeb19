// Stand-in for the DTF face verification SDK (not served): the round face frame (sizes and colour kept; draws nothing).
package com.dtf.face.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleHoleView extends View {
    /** Hole width and height. */
    public int f;
    public int g;
    /** Colour around the hole. */
    public int j;

    public CircleHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
