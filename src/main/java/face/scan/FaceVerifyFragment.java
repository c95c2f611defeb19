/*
 * Hosts the face-scan screen: it inflates one layout, keeps its root view, and exposes lookups for
 * the camera, progress ring, tip texts, close button and alert overlay. Callers drive it through
 * IDTFragment methods: preview begin and end, camera size changes that rescale the scan frame to
 * the preview aspect ratio, timer updates, verify begin and end, and colour updates through the
 * onPhotinus methods. Optional customisation comes from UICustomParams and from the IDTUIListener
 * read out of ToygerPresenter.T.o, which may replace alert texts with HTML. Every method finds
 * views through rootView, so onCreateView must have run first.
 */
package face.scan;

import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chuanglan.sdk.face.R;
import com.dtf.face.ToygerPresenter;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.UICustomParams;
import com.dtf.face.ui.overlay.CommAlertOverlay;
import com.dtf.face.ui.widget.CircleHoleView;
import com.dtf.face.ui.widget.RoundProgressBar;

public final class FaceVerifyFragment extends Fragment implements IDTFragment {
    /**
     * Inflated on the first onCreateView and reused on later calls. Every getter and callback
     * finds views through it, so they need onCreateView to have run.
     */
    public View rootView;
    /**
     * Set through setCloseCallBack and read by CloseClickListener on every close-button click.
     * While it is null, clicks are ignored.
     */
    public ICloseCallBack closeCallBack;

    public FaceVerifyFragment() {
    }

    /**
     * 复位进度圆环
     */
    public final void resetProgress() {
        // Called from onCreateView, onCameraPreviewEnd and onVerifyEnd. A layout without the bar
        // makes this a no-op.
        RoundProgressBar progressBar = this.getProgressBar();
        if (progressBar != null) {
            progressBar.s.removeCallbacks(progressBar.u);
            progressBar.setProgress(0);
        }

    }

    /**
     * Each getter runs findViewById on rootView on every call and returns null when the id is
     * absent, which is why callers null-check the result.
     */
    public final CommAlertOverlay getMessageBox() {
        return (CommAlertOverlay)this.rootView.findViewById(R.id.message_box_overlay);
    }

    public final View getCloseButton() {
        return this.rootView.findViewById(R.id.close_toyger_btn);
    }

    public final TextView getMessageCodeView() {
        return (TextView)this.rootView.findViewById(R.id.messageCode);
    }

    public final RoundProgressBar getProgressBar() {
        return (RoundProgressBar)this.rootView.findViewById(R.id.scan_progress);
    }

    public final FrameLayout getCameraContainer() {
        return (FrameLayout)this.rootView.findViewById(R.id.toyger_camera_container);
    }

    public final FrameLayout getPhotinusContainer() {
        return (FrameLayout)this.rootView.findViewById(R.id.toyger_photinus_container);
    }

    /**
     * True only while the overlay exists and is VISIBLE. onMessageBoxShow makes it visible and
     * hideMessageBox sets it to GONE.
     */
    public final boolean hasShowMessageBox() {
        View messageBox = this.getMessageBox();
        return messageBox != null && messageBox.getVisibility() == View.VISIBLE;
    }

    public final void hideMessageBox() {
        View messageBox = this.getMessageBox();
        if (messageBox != null && messageBox.getVisibility() == View.VISIBLE) {
            messageBox.setVisibility(View.GONE);
        }

    }

    /**
     * Reports whether the fragment is currently added to an activity, as given by
     * Fragment.isAdded.
     */
    public final boolean isActive() {
        return this.isAdded();
    }

    /**
     * Reveals the main page and the close button once the camera preview starts.
     */
    public final void onCameraPreviewBegin() {
        LinearLayout pageMain = (LinearLayout)this.rootView.findViewById(R.id.toyger_main_page);
        if (pageMain != null) {
            pageMain.setVisibility(View.VISIBLE);
        }

        View tmp = this.getCloseButton();
        if (tmp != null) {
            tmp.setVisibility(View.VISIBLE);
        }

    }

    public final void onCameraPreviewEnd() {
        this.resetProgress();
    }

    /**
     * Sizes the scan frame, face hole, progress ring and message text to the camera preview's
     * aspect ratio. The landscape branch is based on the main frame's height and the portrait
     * branch on its width. previewWidth and previewHeight set only the ratio; the absolute size
     * comes from the main frame.
     */
    public final void onCameraSizeChanged(double previewWidth, double previewHeight) {
        int h;
        View progressBar;
        View messageCodeView;
        View cameraFrameView;
        ViewGroup.LayoutParams frameLP;
        View mainFrame;
        // Landscape branch. Null resources or configuration fall through to the portrait branch
        // below.
        if(this.getResources() != null && this.getResources().getConfiguration() != null && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mainFrame = this.rootView.findViewById(R.id.screen_main_frame);
            if(mainFrame == null) {
                return;
            }
            h = mainFrame.getHeight();
            double margin = this.getResources().getDimension(R.dimen.margin_size_60);
            cameraFrameView = (FrameLayout)this.rootView.findViewById(R.id.toger_main_scan_frame);
            frameLP = cameraFrameView.getLayoutParams();
            // The frame height is 66% of the main frame height minus the margin dimension, and the
            // width follows the preview ratio. Example: a height of 1000 px and a margin of 100 px
            // give 900 * 0.66 = 594, and a 640x480 preview then gives a width of 594 / 480 * 640 =
            // 792.
            frameLP.height = (int)((h - margin) * 0.66f);
            frameLP.width = (int)(frameLP.height / (previewHeight * 1.0) * previewWidth);
            cameraFrameView.setLayoutParams(frameLP);

            CircleHoleView facePreview = (CircleHoleView)this.rootView.findViewById(R.id.toyger_face_circle_hole_view);
            if (facePreview != null) {
                ViewGroup.LayoutParams circleViewLp = facePreview.getLayoutParams();
                circleViewLp.width = frameLP.width;
                circleViewLp.height = frameLP.height;
                facePreview.setLayoutParams(circleViewLp);
                // The hole view's g and f are both given the frame height, and invalidate forces a
                // redraw with the new values.
                facePreview.g = facePreview.f = frameLP.height;
                facePreview.invalidate();
            }

            messageCodeView = this.getMessageCodeView();
            if (messageCodeView != null) {
                ViewGroup.LayoutParams messageCodeLp = messageCodeView.getLayoutParams();
                // In landscape, the message text width and the square progress ring are sized from
                // the frame height, not its width.
                messageCodeLp.width = frameLP.height;
                messageCodeView.setLayoutParams(messageCodeLp);
            }

            progressBar = this.getProgressBar();
            if (progressBar != null) {
                ViewGroup.LayoutParams progressBarLp = progressBar.getLayoutParams();
                progressBarLp.height = progressBarLp.width = frameLP.height;
                progressBar.setLayoutParams(progressBarLp);
            }

            // Returning here keeps the portrait sizing below from overwriting the landscape
            // layout.
            return;
        }

        mainFrame = this.rootView.findViewById(R.id.screen_main_frame);
        if(mainFrame == null) {
            return;
        }
        float width = mainFrame.getWidth();
        float height = mainFrame.getHeight();
        // 高宽比小于 1.8 时按高度换算基准宽度
        if(height / width < 1.8F) {
            // Example: a 1080x1920 frame has a ratio of 1.78, so the base is 1920 / 1.8 = 1066. A
            // 1080x2400 frame has a ratio of 2.22, so the base stays at the width, 1080. Dividing
            // by 1.8 keeps the base below the width whenever the screen is shorter than 1.8:1.
            height /= 1.8F;
            h = (int)height;
        } else {
            h = (int)width;
        }

        cameraFrameView = (FrameLayout)this.rootView.findViewById(R.id.toger_main_scan_frame);
        frameLP = cameraFrameView.getLayoutParams();
        // The frame width is 66% of the base, and the height follows the preview ratio. A base of
        // 1066 gives a width of 703, and a 480x640 preview then gives a height of 703 / 480 * 640
        // = 937.
        frameLP.width = (int)((double)h * 0.66f);
        frameLP.height = (int)((double)frameLP.width / (previewWidth * 1.0) * previewHeight);
        cameraFrameView.setLayoutParams(frameLP);

        CircleHoleView facePreview = (CircleHoleView)this.rootView.findViewById(R.id.toyger_face_circle_hole_view);
        if (facePreview != null) {
            ViewGroup.LayoutParams circleViewLp = facePreview.getLayoutParams();
            circleViewLp.width = frameLP.width;
            circleViewLp.height = frameLP.height;
            facePreview.setLayoutParams(circleViewLp);
            // Portrait mirrors the landscape branch but uses the frame width for the hole view,
            // the square progress ring and the message text width.
            facePreview.g = facePreview.f = frameLP.width;
            facePreview.invalidate();
        }

        progressBar = this.getProgressBar();
        if (progressBar != null) {
            ViewGroup.LayoutParams progressBarLp = progressBar.getLayoutParams();
            progressBarLp.width = frameLP.width;
            progressBarLp.height = frameLP.width;
            progressBar.setLayoutParams(progressBarLp);
        }

        messageCodeView = this.getMessageCodeView();
        if (messageCodeView != null) {
            ViewGroup.LayoutParams messageCodeLp = messageCodeView.getLayoutParams();
            messageCodeLp.width = frameLP.width;
            messageCodeView.setLayoutParams(messageCodeLp);
        }

    }

    /**
     * Inflates the layout on the first call and applies customisation. Later calls reuse the same
     * view, detaching it from its old parent first, because a View that already has a parent
     * cannot be added to another one.
     */
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(this.rootView == null) {
            try {
                this.rootView = inflater.inflate(R.layout.dtf_activity_toyger, container, false);
            } catch (Throwable e) {
                // Inflation errors are recorded with their stack trace instead of propagating.
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ToygerActivityInit", "msg", Log.getStackTraceString(e));
            }

            // A non-empty UICustomParams.TOP_TIP_TEXT replaces the common tip in a smaller font.
            // onFaceTipsUpdateFace then leaves that text alone.
            if(!TextUtils.isEmpty(UICustomParams.TOP_TIP_TEXT)) {
                TextView reasonText = (TextView)this.rootView.findViewById(R.id.face_common_tips);
                if(reasonText != null) {
                    reasonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.dtf_comm_normal_small2_font_size));
                    reasonText.setText(UICustomParams.TOP_TIP_TEXT);
                }
            }

            // Starts the progress ring at zero for the newly inflated view.
            this.resetProgress();
            View closeButton = this.getCloseButton();

            // Customisation from the UI listener is optional, and any exception it raises is
            // swallowed so the click listener below is still attached.
            try {
                IDTUIListener errText = ToygerPresenter.T.o;
                if(errText != null) {
                    // The close button is moved to the right only when the listener reports that
                    // the close image is not on the left. Otherwise the layout's own gravity
                    // stays.
                    if(closeButton != null && !errText.onIsPageScanCloseImageLeft()) {
                        FrameLayout.LayoutParams rightMargin = (FrameLayout.LayoutParams)closeButton.getLayoutParams();
                        rightMargin.gravity = Gravity.RIGHT;
                        closeButton.setLayoutParams(rightMargin);
                    }

                    View closeImageView = this.rootView.findViewById(R.id.close_toyger_icon);
                    int closeImageResID = errText.onPageScanCloseImage();
                    // A resource id of 0 or below means no custom image. An ImageView receives the
                    // id as its image, and any other view receives it as its background.
                    if(closeImageView != null && closeImageResID > 0) {
                        if(closeImageView instanceof ImageView) {
                            ((ImageView)closeImageView).setImageResource(closeImageResID);
                        } else {
                            closeImageView.setBackgroundResource(closeImageResID);
                        }
                    }
                }
            } catch (Exception e) {
            }

            if(closeButton != null) {
                closeButton.setOnClickListener(new CloseClickListener(this));
            }
        } else {
            ViewParent parent = this.rootView.getParent();
            if(parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(this.rootView);
            }
        }

        return this.rootView;
    }

    /**
     * Updates the progress message and the common tip. Empty strings keep the current text, and
     * the common tip is never changed while TOP_TIP_TEXT is set.
     */
    public final void onFaceTipsUpdateFace(String commMsg, final String progressMsg) {
        TextView progressView = this.getMessageCodeView();
        if(progressView != null && !TextUtils.isEmpty(progressMsg)) {
            progressView.setText(progressMsg);
        }

        TextView reasonText = (TextView)this.rootView.findViewById(R.id.face_common_tips);
        if(reasonText != null && !TextUtils.isEmpty(commMsg) && TextUtils.isEmpty(UICustomParams.TOP_TIP_TEXT)) {
            reasonText.setText(commMsg);
        }

    }

    /**
     * Fills and shows the alert overlay, or returns false without showing anything when the layout
     * has no overlay. Each non-empty text is offered to the UI listener: a non-empty reply
     * replaces it and is rendered as HTML, otherwise the original is shown as plain text. The
     * callback is wrapped in a MessageBoxListener so the overlay's button events reach it.
     */
    public final boolean onMessageBoxShow(String title, String message, String okText, String cancelText, final IDTFragmentCallBack.MessageBoxCallBack messageBoxCallBack) {
        CommAlertOverlay messageBox = this.getMessageBox();
        if(messageBox != null) {
            boolean titleHtmlLabel = false;
            boolean messageHtmlLabel = false;
            boolean okBtnHtmlLabel = false;
            boolean cancelBtnHtmlLabel = false;
            String titleLabel = title;
            String messageLabel = message;
            String okBtnLabel = okText;
            String cancelBtnLabel = cancelText;
            IDTUIListener uiListener = ToygerPresenter.T.o;
            String html;
            TextView titleText;
            if(!TextUtils.isEmpty(title)) {
                if(uiListener != null) {
                    html = uiListener.onAlertTitle(title);
                    if(!TextUtils.isEmpty(html)) {
                        titleLabel = html;
                        titleHtmlLabel = true;
                    }
                }

                // The title view is updated only for a non-empty title, so an empty title keeps
                // whatever text the overlay showed last.
                titleText = (TextView)messageBox.findViewById(R.id.comm_alert_title_text);
                if(titleText != null) {
                    if(titleHtmlLabel) {
                        titleText.setText(Html.fromHtml(titleLabel));
                    } else {
                        titleText.setText(title);
                    }
                }
            }

            if(!TextUtils.isEmpty(message)) {
                if(uiListener != null) {
                    html = uiListener.onAlertMessage(message);
                    if(!TextUtils.isEmpty(html)) {
                        messageLabel = html;
                        messageHtmlLabel = true;
                    }
                }

                // The message is passed on in both branches, even when empty, together with the
                // flag saying whether it is HTML.
                messageBox.b(messageLabel, messageHtmlLabel);
            } else {
                messageBox.b(messageLabel, messageHtmlLabel);
            }

            if(!TextUtils.isEmpty(cancelText)) {
                // The button type depends only on whether cancel text was given, before any HTML
                // replacement.
                messageBox.setButtonType(true);
                if(uiListener != null) {
                    html = uiListener.onAlertCancelButton(cancelText);
                    if(!TextUtils.isEmpty(html)) {
                        cancelBtnLabel = html;
                        cancelBtnHtmlLabel = true;
                    }
                }

                titleText = (TextView)messageBox.findViewById(R.id.comm_alert_cancel);
                if(titleText != null) {
                    if(cancelBtnHtmlLabel) {
                        titleText.setText(Html.fromHtml(cancelBtnLabel));
                    } else {
                        titleText.setText(cancelBtnLabel);
                    }
                }
            } else {
                messageBox.setButtonType(false);
            }

            // An empty OK text leaves the OK button's label as it was.
            if(!TextUtils.isEmpty(okText)) {
                if(uiListener != null) {
                    html = uiListener.onAlertOKButton(okText);
                    if(!TextUtils.isEmpty(html)) {
                        okBtnLabel = html;
                        okBtnHtmlLabel = true;
                    }
                }

                messageBox.a(okBtnLabel, okBtnHtmlLabel);
            }

            messageBox.setVisibility(View.VISIBLE);
            // The listener is replaced on every show, so only the latest callback receives button
            // events.
            messageBox.setCommAlertOverlayListener(new MessageBoxListener(messageBoxCallBack));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
    /**
     * INVISIBLE rather than GONE keeps the message view's space, so the surrounding layout does
     * not shift while it is hidden.
     */
    public final void onPhotinusBegin() {
        TextView messageCodeView = this.getMessageCodeView();
        if(messageCodeView != null) {
            messageCodeView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Stores the colour in the hole view's j and invalidates the view so it is redrawn.
     */
    public final void onPhotinusColorUpdate(int color) {
        CircleHoleView holeView = (CircleHoleView)this.rootView.findViewById(R.id.toyger_face_circle_hole_view);
        if(holeView != null) {
            holeView.j = color;
            holeView.invalidate();
        }

    }

    public final void onPhotinusEnd() {
    }

    /**
     * Re-applies the custom progress colour and resets the ring to zero. onTimeChanged sets the
     * maximum.
     */
    public final void onRetry(int totalTime) {
        final RoundProgressBar progressBar = this.getProgressBar();
        if(progressBar != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // FACE_PROGRESS_COLOR must be a valid colour string whenever it is set.
            if (UICustomParams.FACE_PROGRESS_COLOR != null) {
                progressBar.setGradientColor(Color.parseColor(UICustomParams.FACE_PROGRESS_COLOR));
            }
            progressBar.setProgress(0);
        }

    }

    public final void onTimeChanged(int remainTime, int totalTime) {
        RoundProgressBar progressBar = this.getProgressBar();
        if(progressBar != null) {
            if (UICustomParams.FACE_PROGRESS_COLOR != null) {
                progressBar.setGradientColor(Color.parseColor(UICustomParams.FACE_PROGRESS_COLOR));
            }

            // Progress shows elapsed time: with totalTime 20 and remainTime 5, the ring shows 15
            // of 20.
            progressBar.setMax(totalTime);
            progressBar.setProgress(totalTime - remainTime);
        }

    }

    /**
     * Shows the ring and the loading page, and disables the close button.
     */
    public final void onVerifyBegin() {
        View progressBarView = this.getProgressBar();
        if(progressBarView != null) {
            progressBarView.setVisibility(View.VISIBLE);
        }


        LinearLayout faceEyeLoadingPage = (LinearLayout)this.rootView.findViewById(R.id.toyger_face_eye_loading_page);
        if(faceEyeLoadingPage != null) {
            // If the loading page is already visible, the method returns before touching the close
            // button. If the page is missing from the layout, the button is still disabled.
            if(faceEyeLoadingPage.getVisibility() == View.VISIBLE) {
                return;
            }

            faceEyeLoadingPage.setVisibility(View.VISIBLE);
        }

        View closeImageView = this.getCloseButton();
        if(closeImageView != null) {
            closeImageView.setEnabled(false);
        }

    }

    /**
     * Reverses onVerifyBegin: it resets the ring, hides the loading page and re-enables the close
     * button, while the ring itself stays visible.
     */
    public final void onVerifyEnd() {
        this.resetProgress();
        View progressBarView = this.getProgressBar();
        if(progressBarView != null) {
            progressBarView.setVisibility(View.VISIBLE);
        }

        LinearLayout faceEyeLoadingPage = (LinearLayout)this.rootView.findViewById(R.id.toyger_face_eye_loading_page);
        if(faceEyeLoadingPage != null) {
            faceEyeLoadingPage.setVisibility(View.GONE);
        }

        View closeImageView = this.getCloseButton();
        if(closeImageView != null) {
            closeImageView.setEnabled(true);
        }

    }

    /**
     * Replacing or clearing the callback takes effect on the next close-button click.
     */
    public final void setCloseCallBack(ICloseCallBack closeCallBack) {
        this.closeCallBack = closeCallBack;
    }
}
