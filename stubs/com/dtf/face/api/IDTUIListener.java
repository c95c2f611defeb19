// Stand-in for the DTF face verification SDK (not served): the app's customisation of the scan page.
package com.dtf.face.api;

public interface IDTUIListener {
    boolean onIsPageScanCloseImageLeft();

    int onPageScanCloseImage();

    String onAlertTitle(String title);

    String onAlertMessage(String message);

    String onAlertOKButton(String text);

    String onAlertCancelButton(String text);
}
