/*
 * Adapts the alert overlay's listener interface to a message-box callback, passing the overlay's
 * a() through as onOK and onCancel as onCancel. With a null callback, both events are dropped.
 */
package face.scan;

import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.ui.overlay.CommAlertOverlay;

public final class MessageBoxListener implements CommAlertOverlay.d_2{
    public final IDTFragmentCallBack.MessageBoxCallBack back;

    public MessageBoxListener(IDTFragmentCallBack.MessageBoxCallBack back){
        this.back = back;
    }

    @Override
    public final void a() {
        IDTFragmentCallBack.MessageBoxCallBack back = this.back;
        if(back != null){
            back.onOK();
        }
    }

    @Override
    public final void onCancel() {
        IDTFragmentCallBack.MessageBoxCallBack back = this.back;
        if (back != null){
            back.onCancel();
        }
    }

}
