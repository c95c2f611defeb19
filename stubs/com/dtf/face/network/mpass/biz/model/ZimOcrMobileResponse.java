// Stand-in for the DTF face verification SDK (not served): a verification gateway message (JSON).
package com.dtf.face.network.mpass.biz.model;

public class ZimOcrMobileResponse {
}
