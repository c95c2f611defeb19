/*
 * Forwards a close-button click to the fragment's close callback. The callback is read at click
 * time, so a later setCloseCallBack still applies, and a null callback means nothing happens.
 */
package face.scan;

import android.view.View;

import com.dtf.face.api.IDTFragment;

public final class CloseClickListener implements View.OnClickListener{
    public final FaceVerifyFragment fragment;

    public CloseClickListener(FaceVerifyFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        IDTFragment.ICloseCallBack callBack = fragment.closeCallBack;
        if(callBack != null){
            callBack.onClose();
        }
    }

}
