// Stand-in for the DTF face verification SDK (not served): receives the verification result.
package com.dtf.face.api;

public interface IDTCallBack {
    void onResult(DTResponse response);
}
