// Stand-in for the DTF face verification SDK (not served): the result of a face verification.
package com.dtf.face.api;

public class DTResponse {
    public int code;
    public String reason;
    public String deviceToken;
    public String videoFilePath;
    public byte[] bitmap;
}
