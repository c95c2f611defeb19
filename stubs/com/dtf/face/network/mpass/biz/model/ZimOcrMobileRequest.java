// Stand-in for the DTF face verification SDK (not served): an ID card OCR request (JSON).
package com.dtf.face.network.mpass.biz.model;

public class ZimOcrMobileRequest {
    public String zimId;
    public String side;
    public String dataType;
    public String dataContext;
}
