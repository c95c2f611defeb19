// Stand-in for the DTF face verification SDK (not served): texts and colours the app may set for the scan page.
package com.dtf.face.ui;

public class UICustomParams {
    public static String TOP_TIP_TEXT;
    public static String FACE_PROGRESS_COLOR;
}
