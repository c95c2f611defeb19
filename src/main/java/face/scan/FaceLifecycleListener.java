/*
 * Declares hooks for fragment lifecycle events, attaching and detaching with the host activity,
 * hiding, and back presses, the last returning a boolean.
 */
package face.scan;

import android.app.Activity;

import com.dtf.face.api.IDTFragment;

public interface FaceLifecycleListener {
    void onPause();

    void attachFragment(IDTFragment fragment, Activity activity);

    void onDestroy();

    void detachFragment(IDTFragment fragment, Activity activity);

    void onStart();

    void onHide();

    boolean onBackPressed();

    void onResume();

    void onStop();
}
