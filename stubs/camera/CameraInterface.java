// Stand-in for the face SDK's camera engine (not served): the preview of an opened android.hardware.Camera.
package camera;

import android.content.Context;
import android.hardware.Camera;

import com.dtf.face.config.DeviceSetting;

public class CameraInterface {
    private Camera camera;

    /** Opens the front (or back) camera; none here, so nothing opens. */
    public void initCamera(Context context, boolean front, boolean preview, DeviceSetting setting) {
        try {
            if (Camera.getNumberOfCameras() > 0) {
                camera = Camera.open(front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            }
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
