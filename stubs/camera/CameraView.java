// Stand-in for the face SDK's camera preview view (not served): holds the camera engine when the device has a camera.
package camera;

import android.content.Context;
import android.hardware.Camera;
import android.widget.FrameLayout;

import com.dtf.face.config.DeviceSetting;

public class CameraView extends FrameLayout {
    /** The engine of the device's camera, null when the device has none. */
    public static CameraInterface cameraImpl;

    public DeviceSetting deviceSetting;
    private Object cameraCallback;

    public CameraView(Context context) {
        super(context);
    }

    public static CameraInterface getCameraImpl() {
        return Camera.getNumberOfCameras() > 0 ? new CameraInterface() : null;
    }

    public CameraInterface getCameraInterface() {
        return cameraImpl != null && cameraImpl.getCamera() != null ? cameraImpl : null;
    }

    public void setCameraCallback(Object callback) {
        cameraCallback = callback;
    }
}
