// Stand-in for the DTF face verification SDK (not served): a verification gateway message (JSON).
package com.dtf.face.network.mpass.biz.model;

import com.dtf.face.network.model.OCRInfo;

public class ZimOcrMobileResponse {
    /** The name and number read from the card. */
    public OCRInfo ocrInfo;
}
