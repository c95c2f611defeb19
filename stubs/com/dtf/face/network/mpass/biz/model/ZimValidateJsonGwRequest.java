// Stand-in for the DTF face verification SDK (not served): a face validation request (JSON).
package com.dtf.face.network.mpass.biz.model;

import java.util.Map;

public class ZimValidateJsonGwRequest {
    public String zimId;
    public String zimData;
    public Map<String, String> externParam;
}
