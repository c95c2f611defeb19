// Stand-in for the DTF face verification SDK (not served): what a face verification sends, kept as given.
package com.dtf.face.network.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.dtf.toyger.base.face.ToygerFaceAttr;

public class ValidateParams {
    private String zimId;
    private Context context;
    private String pubKey;
    private String metaInfo;
    private faceverify.ProtocolContent protocolContent;
    private String ossVerifyVideo;
    private String ossVerifyVideoMd5;
    private String ossFaceFile;
    private String ossPhotinusMetaFile;
    private String ossPhotinusVideoFile;
    private Bitmap faceImageBitmap;
    private byte[] faceImage;
    private ToygerFaceAttr faceAttr;
    private OCRInfo ocrInfo;
    private byte[] ocrFrontBitmap;
    private byte[] verifyContent;
    private byte[] verifyContentSig;
    private Object faceInfo;

    public ValidateParams setZimId(String zimId) {
        this.zimId = zimId;
        return this;
    }

    public String getZimId() {
        return zimId;
    }

    public ValidateParams setContext(Context context) {
        this.context = context;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public ValidateParams setPubKey(String pubKey) {
        this.pubKey = pubKey;
        return this;
    }

    public String getPubKey() {
        return pubKey;
    }

    public ValidateParams setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
        return this;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public ValidateParams setProtocolContent(faceverify.ProtocolContent protocolContent) {
        this.protocolContent = protocolContent;
        return this;
    }

    public faceverify.ProtocolContent getProtocolContent() {
        return protocolContent;
    }

    public ValidateParams setOssVerifyVideo(String key) {
        ossVerifyVideo = key;
        return this;
    }

    public ValidateParams setOssVerifyVideoMd5(String md5) {
        ossVerifyVideoMd5 = md5;
        return this;
    }

    public ValidateParams setOssFaceFile(String key) {
        ossFaceFile = key;
        return this;
    }

    public ValidateParams setOssPhotinusMetaFile(String key) {
        ossPhotinusMetaFile = key;
        return this;
    }

    public ValidateParams setOssPhotinusVideoFile(String key) {
        ossPhotinusVideoFile = key;
        return this;
    }

    public ValidateParams setFaceImage(Bitmap faceImage) {
        faceImageBitmap = faceImage;
        return this;
    }

    public ValidateParams setFaceImage(byte[] faceImage) {
        this.faceImage = faceImage;
        return this;
    }

    public ValidateParams setFaceAttr(ToygerFaceAttr faceAttr) {
        this.faceAttr = faceAttr;
        return this;
    }

    public ValidateParams setOcrInfo(OCRInfo ocrInfo) {
        this.ocrInfo = ocrInfo;
        return this;
    }

    public OCRInfo getOcrInfo() {
        return ocrInfo;
    }

    public ValidateParams setOcrFrontBitmap(byte[] ocrFrontBitmap) {
        this.ocrFrontBitmap = ocrFrontBitmap;
        return this;
    }

    public byte[] getOcrFrontBitmap() {
        return ocrFrontBitmap;
    }

    public ValidateParams setVerifyContent(byte[] verifyContent) {
        this.verifyContent = verifyContent;
        return this;
    }

    public byte[] getVerifyContent() {
        return verifyContent;
    }

    public ValidateParams setVerifyContentSig(byte[] verifyContentSig) {
        this.verifyContentSig = verifyContentSig;
        return this;
    }

    public byte[] getVerifyContentSig() {
        return verifyContentSig;
    }

    public ValidateParams setFaceInfo(Object faceInfo) {
        this.faceInfo = faceInfo;
        return this;
    }
}
