/*
 * Runs one face-scan screen: it builds the camera and preview views inside the fragment's
 * container, starts a countdown, and turns numbered messages on a Handler into fragment and UI
 * updates. Camera, progress and result events arrive as messages 901 to 914; 903 ends the screen
 * through closeWithResult, and 902 stops the camera and hands further work to a pool thread.
 * Lifecycle callbacks and timeouts share the fields state, retryCount and verifyState. They pause
 * the scan behind message boxes and restart it through retry, up to a configured limit.
 * startVerify packs the captured face data into an encrypted request and sends it through
 * ApiClient. attachFragment must run before the other methods, because they all use the fragment
 * and activity it stores.
 */
package face.scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.deserializer.a_2;
import com.chuanglan.sdk.face.R;
import com.dtf.face.ToygerPresenter;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.config.DeviceSetting;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.model.ValidateParams;
import com.dtf.face.network.mpass.biz.model.ZimValidateJsonGwRequest;
import com.dtf.toyger.base.face.ToygerFaceAttr;

import app.task.ThreadPool;
import app.upload.UploadSession;
import app.util.CountdownTimer;
import app.util.FileUtils;

import camera.CameraInterface;
import camera.CameraView;
import face.FaceScanner;

import faceverify.ApiClient;
import faceverify.BehavCommon;
import faceverify.BehavToken;
import faceverify.BehaviorRecorder;
import faceverify.ClientInfo;
import faceverify.CryptoUtil;
import faceverify.FaceConfig;
import faceverify.ProtocolContent;
import faceverify.TextUtil;
import faceverify.VerifyBody;
import faceverify.VerifyCache;
import faceverify.VerifyConfig;
import faceverify.VerifyRequest;
import faceverify.VerifyState;
import faceverify.VerifyUtil;
import faceverify.ZimValidateCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

public final class FaceScanController implements FaceLifecycleListener {
    public Activity activity;
    public IDTFragment fragment;
    /**
     * Replaced on every startTimer call; cancelled on destroy, on pause and when a face completes,
     * and only paused and resumed by setPaused and message 913.
     */
    public CountdownTimer countdownTimer;
    public CameraView cameraView;
    public ImageView imagePreview;
    public FrameLayout cameraContainer;
    public FrameLayout photinusContainer;
    public View photinusView;
    /**
     * Created in attachFragment and also created lazily in onBackPressed, so a back press before
     * attach still has a handler to close with.
     */
    public ExitCloseCallBack closeHandler;
    /**
     * Reset when presenter init succeeds; message 902 logs the time since this as the scan cost.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Set when the controller is constructed and never reset; onDestroy logs the whole lifetime
     * measured from it.
     */
    public long createTime = System.currentTimeMillis();
    /**
     * 0 means running (set by attach, detach and retry), 1 means onPause stopped the preview, and
     * 2 means onStop ran; onResume, retry and the timeout title all branch on it.
     */
    public int state = 0;
    /**
     * Compared against the configured limit in canRetry and raised by one in retry; attachFragment
     * resets it to 0 only when init succeeds.
     */
    public int retryCount = 0;
    /**
     * Starts at -1, so the first tip message of any kind other than state 0 differs from it and
     * sends a UI action at once.
     */
    public int lastTipState = -1;
    // state that was active before the scan was paused by a message box
    public VerifyState verifyState = null;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onHide() {
    }

    /**
     * Only rebinds the fragment and activity and marks the scan as running; the camera and preview
     * views built earlier are kept.
     */
    @Override
    public final void detachFragment(IDTFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
        state = 0;
    }

    /**
     * Releases everything the scan holds, in a fixed order: timer, presenter resources, upload
     * keys, a timing log and pending handler work.
     */
    @Override
    public final void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        // The release is wrapped in a try so that a failure there cannot skip the cleanup below.
        ToygerPresenter presenter = ToygerPresenter.T;
        if (presenter.c != null) {
            try {
                presenter.c.release();
            } catch (Exception ignored) {
            }
        }
        presenter.a(presenter.A);
        presenter.a(presenter.B);
        // The isRecycled check keeps a bitmap that was already recycled from being recycled a
        // second time; the field is then cleared.
        if (presenter.j != null && !presenter.j.isRecycled()) {
            presenter.j.recycle();
            presenter.j = null;
        }
        presenter.b();
        presenter.P = null;
        presenter.Q = null;
        presenter.o = null;
        presenter.d = null;
        presenter.b = null;
        presenter.c = null;
        presenter.l = null;

        UploadSession session = UploadSession.instance;
        // A fresh list replaces the file keys under the session lock, so any code that also locks
        // on it sees either the old list or the new one.
        synchronized (session.lock) {
            session.fileKeys = new ArrayList<>();
        }

        long currentTime = System.currentTimeMillis();
        // For example, if the controller was built 12,000 ms before destroy, "12000" is logged as
        // timeCost.
        long cost = currentTime - createTime;
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "destroyToygerActivity", "timeCost", Long.toString(cost));

        handler.removeCallbacks(null);
        handler.removeMessages(0);
    }

    /**
     * Returns true on every path, so the activity never handles back itself: the fragment gets the
     * first chance, an open message box swallows the press, and otherwise the close handler runs.
     */
    @Override
    public final boolean onBackPressed() {
        if (fragment.onBackPressed()) {
            return true;
        }

        if (fragment.hasShowMessageBox()) {
            return true;
        }

        if (closeHandler == null) {
            closeHandler = new ExitCloseCallBack(this);
        }
        closeHandler.onClose();
        return true;
    }

    /**
     * State 2 means onStop ran earlier; coming back after that ends the verification with an empty
     * error code, posted as message 903.
     */
    @Override
    public final void onResume() {
        if (state == 2) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "userBack", "type", "pressBackClose");
            sendVerifyResult("", null);
        }
    }

    /**
     * Marks the scan as stopped for onResume and dismisses any open message box.
     */
    @Override
    public final void onStop() {
        state = 2;
        fragment.hideMessageBox();
    }

    /**
     * Pausing during result, face-completed or photinus states does nothing, and state is not set
     * to 1 in that case. Otherwise the preview and timer stop and a retry box is offered.
     */
    @Override
    public final void onPause() {
        VerifyState verifyState = ToygerPresenter.T.v;
        if (VerifyState.RET == verifyState || VerifyState.FACE_COMPLETED == verifyState || VerifyState.PHOTINUS == verifyState) {
            return;
        }

        if (cameraView != null) {
            CameraInterface cameraInter = cameraView.getCameraInterface();
            if (cameraInter != null) {
                cameraInter.getCamera().stopPreview();
            }
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        // canRetry may itself show the limit-reached box and return false, and then no retry box
        // appears.
        if (canRetry()) {
            showMessageBox(activity.getString(R.string.dtf_message_box_title_operation_fail), "",
                    activity.getString(R.string.dtf_message_box_btn_retry_ok),
                    activity.getString(R.string.dtf_message_box_btn_retry_exit), new IDTFragmentCallBack.MessageBoxCallBack() {
                        @Override
                        public final void onOK() {
                            retry(FaceScanController.this);
                        }

                        @Override
                        public final void onCancel() {
                            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "userBack", "type", "pressCloseButton");
                            FaceScanController.this.sendVerifyResult("", null);
                        }
                    });
        }

        // Recording 1 tells retry that the preview was stopped here and must be started again.
        state = 1;
    }

    /**
     * Hides the preview, or shows a blurred, reduced copy of the last frame in ToygerPresenter.T.j
     * above the camera view.
     */
    public final void setPreviewImageVisible(boolean visible) {
        if (imagePreview != null) {
            if (!visible) {
                imagePreview.setVisibility(View.GONE);
                return;
            }
            imagePreview.setVisibility(View.VISIBLE);
            Bitmap bitmap = ToygerPresenter.T.j;

            Bitmap bitmap1 = null;
            if (bitmap != null) {
                try {
                    // scale the last frame down to a sixth before blurring it
                    bitmap1 = Bitmap.createBitmap((int) (bitmap.getWidth() / 6f),
                            (int) (bitmap.getHeight() / 6f), Bitmap.Config.ARGB_4444);
                    // The canvas shrinks the full-size draw to fit; a 1080x1920 frame, for
                    // example, becomes a 180x320 bitmap before VerifyUtil.blur runs.
                    Canvas canvas = new Canvas(bitmap1);
                    canvas.scale(1f / 6f, 1f / 6f);
                    Paint paint = new Paint();
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(bitmap, 0f, 0f, paint);
                    bitmap1 = VerifyUtil.blur(bitmap1, 1, true);
                } catch (OutOfMemoryError e) {
                }
            }

            // If there was no frame or memory ran out, the view is made visible but keeps whatever
            // image it already held.
            if (bitmap1 != null) {
                imagePreview.setImageBitmap(bitmap1);
            }
        }
    }

    /**
     * Logs the code, passes the code and message to the presenter and then finishes the activity;
     * callers reach it through message 903.
     */
    public final void closeWithResult(String str, String str2) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ToygerActivityClose", "errCode", str);
        ToygerPresenter.T.a(str, str2);
        activity.finish();
    }

    /**
     * Packs the result into one string, for example code A with message B becomes "A~_~B" and a
     * null message leaves just "A"; case 903 splits it back apart on the handler's thread.
     */
    public final void sendVerifyResult(String errCode, String errMsg) {
        Message message = Message.obtain();
        message.what = 903;
        message.obj = errMsg != null ? errCode + "~_~" + errMsg : errCode;
        handler.sendMessage(message);
    }

    /**
     * Returns false if a box is already open or the fragment refuses to show one. The scan is
     * paused only after the fragment accepts, and either button unpauses before the caller's
     * callback, which may be null.
     */
    public final boolean showMessageBox(String str, String str2, String str3, String str4, IDTFragmentCallBack.MessageBoxCallBack messageBoxCallBack) {
        if (fragment.hasShowMessageBox()) {
            return false;
        }

        if (fragment.onMessageBoxShow(str, str2, str3, str4, new IDTFragmentCallBack.MessageBoxCallBack() {
            @Override
            public final void onOK() {
                setPaused(false);
                if (messageBoxCallBack != null) {
                    messageBoxCallBack.onOK();
                }
            }

            @Override
            public final void onCancel() {
                setPaused(false);
                if (messageBoxCallBack != null) {
                    messageBoxCallBack.onCancel();
                }
            }
        })) {
            setPaused(true);
            return true;
        }

        return false;
    }

    /**
     * Has three branches: pause when already paused, pause from another state, and resume.
     */
    public final void setPaused(boolean paused) {
        // When the presenter is already in PAUSE, only the ticks stop; saving the state again
        // would store PAUSE and make the later resume restore a paused state.
        if (paused && ToygerPresenter.T.v == VerifyState.PAUSE) {
            if (countdownTimer != null) {
                countdownTimer.stopTicks();
            }
        } else if (paused) {
            if (countdownTimer != null) {
                countdownTimer.stopTicks();
            }
            verifyState = ToygerPresenter.T.a(VerifyState.PAUSE);
        } else {
            // Calls the timer's handleMessage directly with a blank message from its own handler,
            // the step used here to restart ticking after stopTicks.
            if (countdownTimer != null) {
                countdownTimer.handleMessage(countdownTimer.handler.obtainMessage());
            }

            ToygerPresenter.T.a(verifyState);
        }
    }

    /**
     * Wires the close callback and builds the camera and preview views on the first attach only.
     * It then starts the camera, initialises the presenter with this handler and camera, and
     * either starts the countdown or ends with message 903.
     */
    @Override
    public final void attachFragment(IDTFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
        closeHandler = new ExitCloseCallBack(this);
        fragment.setCloseCallBack(closeHandler);

        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "start preview");
        VerifyUtil.trace(-11706411, null);
        ToygerPresenter presenter = ToygerPresenter.T;
        if (presenter != null) {
            if (cameraView == null) {
                cameraContainer = fragment.getCameraContainer();
                if (cameraContainer != null) {
                    cameraContainer.setVisibility(View.VISIBLE);
                    cameraView = new CameraView(this.activity);
                    imagePreview = new ImageView(this.activity, null);
                    imagePreview.setVisibility(View.GONE);
                    imagePreview.setScaleType(ImageView.ScaleType.FIT_XY);
                    // -1 is MATCH_PARENT; the preview is added after the camera view, so it draws
                    // on top when visible.
                    cameraContainer.addView(cameraView, new FrameLayout.LayoutParams(-1, -1));
                    cameraContainer.addView(imagePreview, new FrameLayout.LayoutParams(-1, -1));
                }
            }

            setPreviewImageVisible(false);

            if (cameraView != null) {
                cameraView.setVisibility(View.VISIBLE);
                VerifyConfig.interval = 600;
                CameraView view = cameraView;
                Activity context = this.activity;
                view.deviceSetting = new DeviceSetting();
                // The camera implementation is fetched and also stored in the static
                // CameraView.cameraImpl before it is initialised with the view's fresh
                // DeviceSetting.
                CameraInterface cameraImpl = CameraView.getCameraImpl();
                CameraView.cameraImpl = cameraImpl;
                if (cameraImpl != null) {
                    cameraImpl.initCamera(context, true, true, view.deviceSetting);
                }
                cameraView.setCameraCallback(presenter);
            }

            fragment.onCameraPreviewBegin();

            // If there is no camera view or the presenter init fails, the scan ends at once with
            // an empty error code.
            if (cameraView != null && presenter.a(this.activity, handler, cameraView.getCameraInterface())) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "faceScan init Success");
                retryCount = 0;
                startTime = System.currentTimeMillis();
                startTimer();
            } else {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "init toyger presenter fail");
                sendVerifyResult("", null);
            }
        }
    }

    /**
     * Built with only a callback, so it runs on the Looper of the thread that constructs the
     * controller, and every message code is handled there. handleMessage returns true for every
     * code, including unknown ones.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            switch (message.what) {
                case 901:
                    // arg1 and arg2 carry the camera width and height; the background is made
                    // transparent only once a camera view exists.
                    double cameraWidth = message.arg1;
                    double cameraHeight = message.arg2;
                    if (cameraView != null) {
                        fragment.onCameraSizeChanged(cameraWidth, cameraHeight);
                        cameraView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
                case 902:
                    // 902 means a face was captured: it logs the cost since startTime, stops
                    // preview and timer, and passes the rest to PresenterRunnable on
                    // ThreadPool.executor, off the handler's thread.
                    long time = System.currentTimeMillis() - startTime;
                    RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScanCost", "cost", String.valueOf(time));
                    RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "face completed");

                    CameraInterface cameraInter = null;
                    if (cameraView != null) {
                        cameraInter = cameraView.getCameraInterface();
                    }

                    if (cameraInter != null) {
                        cameraInter.stopPreview();
                    }

                    fragment.onCameraPreviewEnd();
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }

                    RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "uploadFaceImage", "status", "start upload face image");
                    ToygerPresenter.T.g();

                    ThreadPool.executor.execute(new PresenterRunnable(FaceScanController.this));
                    break;
                case 903:
                    // payload is "errCode" or "errCode~_~errMsg"
                    String str = (String) message.obj;
                    String str2 = "";
                    // For example "A~_~B" gives code A and message B; without the separator the
                    // whole string is the code and the message stays empty.
                    if (str.contains("~_~")) {
                        String[] split = str.split("~_~");
                        str = split[0];
                        str2 = split[1];
                    }
                    final String errCode = TextUtils.isEmpty(str) ? "" : str;

                    fragment.onVerifyEnd();
                    // Code "3003" and the case where ToygerPresenter.T.r is unset both close at
                    // once and keep the message; all other codes may show a box first.
                    boolean preWarning = errCode.equals("3003");
                    if (ToygerPresenter.T.r && !preWarning) {
                        PageReturnCallBack pageReturnCallBack = new PageReturnCallBack(FaceScanController.this, errCode);
                        // Three groups of codes choose a network, a system-error or a
                        // not-supported box. Each box's buttons go to pageReturnCallBack for this
                        // code, and the screen stays open until then.
                        boolean shown = false;
                        if (errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("")) {
                            showMessageBox(activity.getString(R.string.dtf_message_box_title_network), activity.getString(R.string.dtf_message_box_message_network),
                                    activity.getString(R.string.dtf_message_box_btn_ok_tip), null, pageReturnCallBack);
                            shown = true;
                        } else if (errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("")) {
                            showMessageBox(activity.getString(R.string.dtf_message_box_title_sys_error), activity.getString(R.string.dtf_message_box_message_sys_error),
                                    activity.getString(R.string.dtf_message_box_btn_ok_tip), null, pageReturnCallBack);
                            shown = true;
                        } else if (errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("") ||
                                errCode.equalsIgnoreCase("")) {
                            showMessageBox(activity.getString(R.string.dtf_message_box_title_not_support), activity.getString(R.string.dtf_message_box_message_not_support),
                                    activity.getString(R.string.dtf_message_box_btn_ok_tip), null, pageReturnCallBack);
                            shown = true;
                        }

                        // A code matching no group closes at once, and its message is dropped in
                        // favour of an empty one.
                        if (!shown) {
                            closeWithResult(errCode, "");
                            return true;
                        }
                    } else {
                        closeWithResult(errCode, str2);
                        return true;
                    }
                    break;
                case 904:
                    // arg1 is the tip state and arg2 the direction; a state missing from the
                    // switch below, such as 13, 16 or 17, leaves the tip text empty.
                    int state = message.arg1;
                    int direction = message.arg2;
                    message.peekData();
                    String tip = "";
                    switch (state) {
                        case 1:
                            tip = activity.getString(R.string.dtf_no_face);
                            break;
                        case 2:
                            tip = activity.getString(R.string.dtf_distance_too_far);
                            break;
                        case 3:
                            tip = activity.getString(R.string.dtf_distance_too_close);
                            break;
                        case 4:
                            tip = activity.getString(R.string.dtf_face_not_in_center);
                            break;
                        case 5:
                        case 6:
                            tip = activity.getString(R.string.dtf_bad_pitch);
                            break;
                        case 7:
                            tip = activity.getString(R.string.dtf_is_moving);
                            break;
                        case 8:
                            tip = activity.getString(R.string.dtf_bad_brightness);
                            break;
                        case 9:
                            tip = activity.getString(R.string.dtf_bad_quality);
                            break;
                        case 10:
                            tip = activity.getString(R.string.dtf_bad_eye_openness);
                            break;
                        case 11:
                            tip = activity.getString(R.string.dtf_blink_openness);
                            break;
                        case 12:
                            tip = activity.getString(R.string.dtf_stack_time);
                            break;
                        case 14:
                            tip = activity.getString(R.string.dtf_left_yaw_guide);
                            break;
                        case 15:
                            tip = activity.getString(R.string.dtf_right_yaw_guide);
                            break;
                        case 100:
                            tip = activity.getString(R.string.dtf_topText_do_photinus);
                            break;
                    }

                    String centerTip = "";
                    // Direction 0 shows the common hint only while some tip state is active, and
                    // direction 1 shows it always; any other direction clears the centre text.
                    switch (direction) {
                        case 0:
                            if (state != 0) {
                                centerTip = activity.getString(R.string.dtf_face_comm_tips_text);
                            }
                            break;
                        case 1:
                            centerTip = activity.getString(R.string.dtf_face_comm_tips_text);
                            break;
                        case 2:
                            centerTip = activity.getString(R.string.dtf_static_message_left_yaw_liveness);
                            break;
                        case 3:
                            centerTip = activity.getString(R.string.dtf_static_message_right_yaw_liveness);
                            break;
                    }

                    fragment.onFaceTipsUpdateFace(centerTip, tip);

                    // Maps the tip state to a UI action: state 0 keeps the current action, so
                    // nothing is sent; 11, 14, 15 and 17 give 1, 2, 3 and 5; every other state
                    // gives 0.
                    int tipCode = 0;
                    switch (state) {
                        case 0:
                            tipCode = lastTipState;
                            break;
                        case 11:
                            tipCode = 1;
                            break;
                        case 14:
                            tipCode = 2;
                            break;
                        case 15:
                            tipCode = 3;
                            break;
                        case 17:
                            tipCode = 5;
                            break;
                    }

                    // Only a change is sent, and any pending 914 is dropped so that only the
                    // newest action applies. Example: state 14 after action 0 posts 914 with arg1
                    // 2 after 100 ms, while action 0 is posted with no delay.
                    if (lastTipState != tipCode) {
                        lastTipState = tipCode;
                        handler.removeMessages(914);
                        Message msg = Message.obtain(handler);
                        msg.what = 914;
                        msg.arg1 = lastTipState;
                        handler.sendMessageDelayed(msg, msg.arg1 == 0 ? 0L : 100L);
                    }
                    break;
                case 910:
                    // Posted by retry so that a new countdown starts on the handler's thread.
                    startTimer();
                    break;
                case 911:
                    // The photinus view is created once, filling the container; later 911 messages
                    // only notify the fragment.
                    if (photinusView == null) {
                        photinusContainer = fragment.getPhotinusContainer();
                        if (photinusContainer != null) {
                            photinusContainer.setVisibility(View.VISIBLE);
                            photinusView = new View(activity, null);
                            photinusContainer.addView(photinusView, new FrameLayout.LayoutParams(-1, -1));
                        }
                    }

                    fragment.onPhotinusBegin();
                    break;
                case 912:
                    // arg1 is an ARGB colour int; it goes to both the full-size view and the
                    // fragment.
                    int color = message.arg1;
                    if (photinusView != null) {
                        photinusView.setBackgroundColor(color);
                    }
                    fragment.onPhotinusColorUpdate(color);
                    break;
                case 913:
                    // Ends the photinus phase: the timer stops ticking, the blurred last frame
                    // covers the camera and the fragment switches to verifying.
                    if (countdownTimer != null) {
                        countdownTimer.stopTicks();
                    }

                    setPreviewImageVisible(true);

                    fragment.onPhotinusEnd();
                    fragment.onVerifyBegin();
                    break;
                case 914:
                    ToygerPresenter presenter = ToygerPresenter.T;
                    int action = message.arg1;
                    // A failure while applying the action is ignored, but lastTipState is still
                    // updated so the same action is not sent again.
                    if (presenter.c != null) {
                        try {
                            presenter.c.setUiShowAction(action);
                        } catch (Exception ignored) {
                        }
                    }
                    lastTipState = message.arg1;
                    break;
            }
            return true;
        }
    });

    /**
     * Starts a countdown of 20 seconds, or of the configured value when it is above zero, and
     * replaces countdownTimer with it.
     */
    public final void startTimer() {
        int timeout = 20;
        FaceConfig config = ToygerPresenter.T.c();
        if (config != null && config.getColl() != null && config.getColl().g > 0) {
            timeout = config.getColl().g;
        }

        // total is captured so that every tick reports both remaining and total time, for example
        // 7 of 20.
        final int total = timeout;
        CountdownTimer.CountdownListener countdownListener = new FaceScanner.CountdownCallback() {
            @Override
            public final void onTick(final int remaining) {
                // A tick from another thread is posted through handler and handled again there, so
                // the fragment is only updated from the handler's thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            onTick(remaining);
                        }
                    });
                    return;
                }

                fragment.onTimeChanged(remaining, total);
            }

            @Override
            public final void onFinish() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            onFinish();
                        }
                    });
                    return;
                }
                // On timeout, a retry box is offered only if canRetry allows it. Its title depends
                // on whether the scan is still running (state 0) or was paused or stopped.
                if (canRetry()) {
                    showMessageBox(activity.getString(state != 0 ? R.string.dtf_message_box_title_operation_fail : R.string.dtf_message_box_title_retry_face_scan),
                            activity.getString(R.string.dtf_message_box_message_retry_face_scan),
                            activity.getString(R.string.dtf_message_box_btn_retry_ok),
                            null, new IDTFragmentCallBack.MessageBoxCallBack() {
                                @Override
                                public final void onOK() {
                                    retry(FaceScanController.this);
                                }

                                @Override
                                public final void onCancel() {
                                    RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "time out, user back");
                                    FaceScanController.this.sendVerifyResult("", null);
                                }
                            });
                }
            }
        };

        countdownTimer = new CountdownTimer(timeout, countdownListener);
    }

    /**
     * Returns false without a box during face-completed or photinus states. Otherwise it compares
     * retryCount with the limit, 4 by default or the configured value.
     */
    public final boolean canRetry() {
        VerifyState verifyState = ToygerPresenter.T.v;
        if (VerifyState.FACE_COMPLETED == verifyState || VerifyState.PHOTINUS == verifyState) {
            return false;
        }

        int retryMax = 4;
        FaceConfig config = ToygerPresenter.T.c();
        if (config != null && config.getColl() != null) {
            retryMax = config.getColl().a;
        }

        // A configured limit of 0 fails here on the first timeout. Example: limit 4 and four
        // retries already done shows the final box, whose OK ends with an empty code.
        if (retryCount >= retryMax) {
            showMessageBox(activity.getString(R.string.dtf_message_box_title_retry_face_scan_time_out),
                    activity.getString(R.string.dtf_message_box_message_retry_face_scan_time_out),
                    activity.getString(R.string.dtf_message_box_message_btn_retry_ok_time_out),
                    null, new IDTFragmentCallBack.MessageBoxCallBack() {
                        @Override
                        public final void onOK() {
                            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", "time out, not success");
                            FaceScanController.this.sendVerifyResult("", null);
                        }

                        @Override
                        public final void onCancel() {
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Restarts one attempt. The preview restarts only if onPause stopped it, the count is logged
     * before it is increased, and the presenter and fragment get the new count. A new timer then
     * starts through message 910.
     */
    public static void retry(FaceScanController controller) {
        if (controller.state == 1 && controller.cameraView != null) {
            CameraInterface cameraInter = controller.cameraView.getCameraInterface();
            if (cameraInter != null) {
                cameraInter.getCamera().startPreview();
            }
        }

        controller.state = 0;
        VerifyUtil.reset();
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status", TextUtil.start("time out, user retry:").append(controller.retryCount).append(BehaviorRecorder.instance.summary()).toString());
        controller.retryCount++;

        // The behaviour recorder is cleared and started again, so the next attempt is recorded on
        // its own after its summary has been logged.
        BehaviorRecorder recorder = BehaviorRecorder.instance;
        recorder.reset();
        recorder.start();

        ToygerPresenter presenter = ToygerPresenter.T;
        // Example: the first retry logs 0 and then passes 1 to the presenter and to
        // fragment.onRetry.
        int retryCount = controller.retryCount;
        if (presenter.c != null) {
            try {
                presenter.c.retry(retryCount);
            } catch (Exception e) {
            }
        }

        controller.fragment.onRetry(controller.retryCount);
        controller.handler.sendEmptyMessage(910);
    }

    /**
     * Gathers the capture results from ToygerPresenter.T into ValidateParams and builds the
     * request body and an outer gateway request. It sends them through ApiClient, and
     * NetVerifyCallback gets the answer by way of ZimValidateCallback.
     */
    public final void startVerify() {
        ToygerPresenter presenter = ToygerPresenter.T;
        String zimId = presenter.q;
        ToygerFaceAttr faceAttr = presenter.l;
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "startNetVerify", "status", "start net verify");

        String videoKey = "";
        String videoMd5 = "";
        // The video key and digest are filled only when ToygerPresenter.T.z is set and a video
        // path exists; a missing path is logged as an error and leaves both empty.
        if (presenter.z) {
            if (!TextUtils.isEmpty(ToygerPresenter.T.C)) {
                videoMd5 = FileUtils.fileDigest(ToygerPresenter.T.C);
                videoKey = UploadSession.instance.fileKey(5);
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "makeVideo", "status", String.valueOf(true));
            } else {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "makeVideo", "status", String.valueOf(false));
            }
        }

        // The bucket prefix is "/" alone unless an OSS config exists, in which case a_2.a builds
        // it from "/" and the bucket name.
        String bucketName = "/";
        OSSConfig ossConfig = ToygerPresenter.T.e;
        if (ossConfig != null) {
            bucketName = a_2.a(TextUtil.start("/"), ossConfig.BucketName, "");
        }
        String faceKey = UploadSession.instance.fileKey(0);
        String photinusMetaKey = "";
        String photinusVideoKey = "";
        // The photinus file keys get the bucket prefix and are set only when ToygerPresenter.T.F
        // is true; the face file key is used without the prefix.
        if (ToygerPresenter.T.F) {
            photinusMetaKey = TextUtil.start(bucketName).append(UploadSession.instance.fileKey(1)).toString();
            photinusVideoKey = TextUtil.start(bucketName).append(UploadSession.instance.fileKey(2)).toString();
        }

        OCRInfo ocrInfo = ToygerPresenter.T.R;
        ValidateParams validateParams = new ValidateParams();
        byte[] faceImage = ToygerPresenter.T.e();
        validateParams.setZimId(zimId).setContext(ToygerPresenter.T.a)
                .setPubKey(FileUtils.readAssetText(ToygerPresenter.T.a)).setMetaInfo(ToygerPresenter.T.S)
                .setProtocolContent(ToygerPresenter.T.d == null ? null : ToygerPresenter.T.d.content)
                .setOssVerifyVideo(videoKey).setOssVerifyVideoMd5(videoMd5).setOssFaceFile(faceKey)
                .setOssPhotinusMetaFile(photinusMetaKey).setOssPhotinusVideoFile(photinusVideoKey)
                .setFaceImage(faceImage != null && faceImage.length != 0 ? BitmapFactory.decodeByteArray(faceImage, 0, faceImage.length) : null)
                .setFaceImage(ToygerPresenter.T.e()).setFaceAttr(faceAttr).setOcrInfo(ocrInfo)
                .setOcrFrontBitmap(ToygerPresenter.T.D).setVerifyContent(ToygerPresenter.T.P)
                .setVerifyContentSig(ToygerPresenter.T.Q).setFaceInfo(ToygerPresenter.T.m);

        NetVerifyCallback callback = new NetVerifyCallback(this);
        HashMap<String, Object> map = new HashMap<>();

        String pubKey = validateParams.getPubKey();
        VerifyBody body = new VerifyBody();
        // Base64 flag 2 is NO_WRAP, so the signature and later fields contain no line breaks.
        body.b = new String(validateParams.getVerifyContent());
        body.c = Base64.encodeToString(validateParams.getVerifyContentSig(), 2);

        VerifyRequest request = new VerifyRequest();

        ClientInfo clientInfo = new ClientInfo();
        // Client info carries a fixed client version string and the device model and OS release.
        clientInfo.setClientVer("2.2.0");
        clientInfo.setModel(Build.MODEL);
        clientInfo.setOs("android");
        clientInfo.setOsVer(Build.VERSION.RELEASE);

        ProtocolContent protocol = validateParams.getProtocolContent();
        BehavToken behavToken = new BehavToken();
        // The behaviour token is filled only when protocol content exists, and the apdid token is
        // left empty when VerifyUtil returns none.
        if (protocol != null) {
            behavToken.setToken(protocol.e);
            behavToken.setSampleMode(protocol.d);
            behavToken.setType(protocol.f);

            String apdidToken = "";
            String getApdidToken = VerifyUtil.getApdidToken(validateParams.getContext());
            if (!TextUtils.isEmpty(getApdidToken)) {
                apdidToken = getApdidToken;
            }
            behavToken.setApdidToken(apdidToken);
        }

        BehavCommon behavCommon = new BehavCommon();
        behavCommon.setInvtp("normal");
        behavCommon.setTm("");
        behavCommon.setRetry("0");
        ArrayList<Object> behavTask = new ArrayList<>();

        request.setBehavCommon(behavCommon);
        request.setBehavTask(behavTask);
        request.setBehavToken(behavToken);
        request.setClientInfo(clientInfo);

        // A fresh 16-byte random key encrypts the request JSON, and the same key, encrypted with
        // the parsed public key, goes into body.e next to the data in body.d.
        try {
            // random session key, encrypted with the public key
            SecureRandom secureRandom = new SecureRandom();
            byte[] bArr = new byte[16];
            secureRandom.nextBytes(bArr);
            byte[] encrypt = CryptoUtil.encrypt(CryptoUtil.parseKey(pubKey), bArr);
            StringBuilder sb = new StringBuilder();

            // If the digest lookup fails, the builder stays empty and an empty string is added to
            // VerifyCache.hashes.
            MessageDigest instance = null;
            try {
                instance = MessageDigest.getInstance("");
                instance.update(JSON.toJSONString(request).getBytes());
            } catch (NoSuchAlgorithmException e) {
            }

            if (instance != null) {
                byte[] digest = instance.digest();
                int length = digest.length;
                for (int i2 = 0; i2 < length; i2++) {
                    sb.append(String.format("", Byte.valueOf(digest[i2])));
                }
            }

            // The hex digest of the request JSON is recorded in VerifyCache.hashes before the same
            // JSON is encrypted.
            String hash = sb.toString().toLowerCase();
            VerifyCache.hashes.add(hash);
            byte[] encrypt2 = VerifyUtil.encrypt(JSON.toJSONString(request).getBytes(), bArr);

            String temp = "";
            try {
                temp = Base64.encodeToString(encrypt2, 2);
            } catch (Exception e) {
            }
            body.d = temp;

            temp = "";
            try {
                temp = Base64.encodeToString(encrypt, 2);
            } catch (Exception e) {
            }
            body.e = temp;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // body.a is the protocol token, or empty when there is no protocol content.
        body.a = "";
        if (protocol != null) {
            body.a = protocol.e;
        }

        String bodyString = JSON.toJSONString(body);
        ZimValidateJsonGwRequest validateRequest = new ZimValidateJsonGwRequest();
        validateRequest.zimId = validateParams.getZimId();
        validateRequest.zimData = bodyString;
        validateRequest.externParam = new HashMap<>();

        // The trace value is added to the caller's meta info JSON as zconfigId before it is passed
        // as meta_info.
        String trace = VerifyUtil.trace(-1910231429, null);
        JSONObject parseObject = JSON.parseObject(validateParams.getMetaInfo());
        parseObject.put("zconfigId", trace);

        String metaInfo = parseObject.toJSONString();
        validateRequest.externParam.put("meta_info", metaInfo);

        byte[] ocrFrontBitmap = validateParams.getOcrFrontBitmap();
        // Certificate fields are added only when both the OCR info and the front image bytes
        // exist; the image is sent as NO_WRAP Base64.
        boolean hasOcrInfo = validateParams.getOcrInfo() != null && ocrFrontBitmap != null;
        if (hasOcrInfo) {
            validateRequest.externParam.put("cert_name", validateParams.getOcrInfo().name);
            validateRequest.externParam.put("cert_no", validateParams.getOcrInfo().num);
            validateRequest.externParam.put("cert_type", "IDCARD");
            validateRequest.externParam.put("identity_type", "CERT");
            validateRequest.externParam.put("custom_data_type", "BASE64_JPG");
            validateRequest.externParam.put("custom_data", Base64.encodeToString(ocrFrontBitmap, 2));
        }

        // The callback is stored in the map and read back from it, so zimValidate gets the same
        // ZimValidateCallback that wraps the request, NetVerifyCallback and the body string.
        map.put("data", JSON.toJSONString(validateRequest));
        map.put("callback", new ZimValidateCallback(validateRequest, callback, bodyString));
        ApiClient.instance.zimValidate(map, (APICallback) map.get("callback"));
    }
}
