// Stand-in for the DTF face verification SDK (not served): the scan page the face code drives.
package com.dtf.face.api;

import android.widget.FrameLayout;

public interface IDTFragment {
    interface ICloseCallBack {
        void onClose();
    }

    FrameLayout getCameraContainer();

    FrameLayout getPhotinusContainer();

    boolean hasShowMessageBox();

    void hideMessageBox();

    boolean onBackPressed();

    void onCameraPreviewBegin();

    void onCameraPreviewEnd();

    void onCameraSizeChanged(double previewWidth, double previewHeight);

    void onFaceTipsUpdateFace(String commMsg, String progressMsg);

    boolean onMessageBoxShow(String title, String message, String okText, String cancelText,
                             IDTFragmentCallBack.MessageBoxCallBack callBack);

    void onPhotinusBegin();

    void onPhotinusColorUpdate(int color);

    void onPhotinusEnd();

    void onRetry(int totalTime);

    void onTimeChanged(int remainTime, int totalTime);

    void onVerifyBegin();

    void onVerifyEnd();

    void setCloseCallBack(ICloseCallBack closeCallBack);
}
