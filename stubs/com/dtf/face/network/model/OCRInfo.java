// Stand-in for the DTF face verification SDK (not served): name and number read from an ID card.
package com.dtf.face.network.model;

public class OCRInfo {
    public String name;
    public String num;
}
