/*
 * Handles a close request by asking the user, through the controller's message box, to confirm
 * leaving the scan. If the box is shown, ToygerInteracter is told to destroy and release its
 * sensor, and the face service is reset. All of this happens before the user answers. Confirming
 * then logs the event and sends an empty verify result.
 */
package face.scan;

import com.chuanglan.sdk.face.R;
import com.dtf.face.ToygerPresenter;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.toyger.base.face.ToygerFaceService;

import faceverify.ToygerInteracter;

public final class ExitCloseCallBack implements IDTFragment.ICloseCallBack{
    public final FaceScanController presenter;

    public ExitCloseCallBack(FaceScanController presenter){
        this.presenter = presenter;
    }


    /**
     * 监听用户关闭行为
     */
    @Override
    public final void onClose() {
        String title = presenter.activity.getString(R.string.dtf_message_box_title_exit_tip);
        String message = presenter.activity.getString(R.string.dtf_message_box_message_exit_tip);
        String ok = presenter.activity.getString(R.string.dtf_message_box_btn_ok_tip);
        String cancel = presenter.activity.getString(R.string.dtf_message_box_btn_cancel_tip);
        // Teardown runs only when showMessageBox returns true. If no box could be shown, the scan
        // is left untouched.
        if(presenter.showMessageBox(title, message, ok, cancel, new IDTFragmentCallBack.MessageBoxCallBack() {
            public final void onOK() {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "userBack", "type", "pressCloseButton");
                ExitCloseCallBack.this.presenter.sendVerifyResult("", null);
            }

            // Cancel does nothing, because the teardown above has already happened.
            public final void onCancel() {
            }
        })) {
            ToygerInteracter.instance.notifyDestroy();
            ToygerInteracter.instance.releaseSensor();

            ToygerFaceService service = ToygerPresenter.T.c;
            if(service != null) {
                try {
                    service.reset();
                } catch (Exception e) {
                }
            }
        }

    }
}
