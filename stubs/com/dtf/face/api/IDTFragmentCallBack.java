// Stand-in for the DTF face verification SDK (not served): callbacks of the scan page.
package com.dtf.face.api;

public interface IDTFragmentCallBack {
    interface MessageBoxCallBack {
        void onOK();

        void onCancel();
    }
}
