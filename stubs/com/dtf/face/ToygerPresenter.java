// Stand-in for the DTF face verification SDK (not served): the scan session state the in-tree face code reads and writes (no camera, so no scan runs).
package com.dtf.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.WishConfig;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.toyger.base.face.ToygerFaceAttr;
import com.dtf.toyger.base.face.ToygerFaceService;

/**
 * One session; the decompiled face code reaches it as T (short member names) and as INSTANCE (long names).
 */
public class ToygerPresenter {
    public static final ToygerPresenter T = new ToygerPresenter();
    public static final ToygerPresenter INSTANCE = T;

    /** Application context, face engine, last face frame. */
    public Context a;
    public ToygerFaceService c;
    public Bitmap j;
    /** Scan page customisation. */
    public IDTUIListener o;
    public IDTUIListener uiCustomListener;
    /** Face attributes, zim id, meta info. */
    public ToygerFaceAttr l;
    public String q;
    public String S;
    /** Verify content and its signature. */
    public byte[] P;
    public byte[] Q;
    /** Flags: show network errors, record video, photinus (colour) liveness. */
    public boolean r;
    public boolean z;
    public boolean F;
    /** Recorded video path. */
    public String C;
    /** OCR front image and info. */
    public byte[] D;
    public OCRInfo R;
    public OCRInfo ocrInfo;
    public OSSConfig e;
    public OSSConfig ossConfig;
    public WishConfig wishConfig;
    public String bizId;
    public byte[] frontBitmap;
    public byte[] backBitmap;

    /** The best face image of the scan: none without a camera. */
    public byte[] e() {
        return null;
    }

    /** Releases the session's frames. */
    public void b() {
        j = null;
    }

    /** Starts uploading the face image: nothing to upload without a camera. */
    public void g() {
    }

    /** Ends the session with an error code and message. */
    public void a(String code, String message) {
        sendResAndExit(code, message);
    }

    public void sendResAndExit(String code, String message) {
        Log.i("ToygerPresenter", "verification ended: " + code + " " + message);
    }

    public void checkOssUsage() {
    }

    /** The protocol of the current verification (set by app.verify.ui.InitCallback). */
    public faceverify.ProtocolResponse d;
    /** The stage of the verification. */
    public faceverify.VerifyState v;

    public void setProtocol(faceverify.ProtocolResponse protocol) {
        d = protocol;
    }

    public void updateState(faceverify.VerifyState state) {
        v = state;
    }

    /** Sets the stage; returns the one before. */
    public faceverify.VerifyState a(faceverify.VerifyState state) {
        faceverify.VerifyState before = v;
        v = state;
        return before;
    }

    /** The scan settings of the protocol (none: defaults). */
    public faceverify.FaceConfig c() {
        return null;
    }

    /** Frames kept for the upload, released with a(Bitmap). */
    public Bitmap A;
    public Bitmap B;
    /** The face info of the scan and the engine's last result. */
    public Object m;
    public Object b;

    public void a(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Starts the face engine on the camera: false without a camera. */
    public boolean a(android.app.Activity activity, android.os.Handler handler, camera.CameraInterface camera) {
        return camera != null && c != null;
    }
}
