// Stand-in for the DTF Toyger face engine (not served): no engine runs without a camera; the calls do nothing.
package com.dtf.toyger.base.face;

public class ToygerFaceService {
    public void reset() {
    }

    public void release() {
    }

    public void retry(int retryCount) {
    }

    public void setUiShowAction(int action) {
    }
}
