// Stand-in for the little-game SDK's plugin host (not served): the screen that hosts the bridge plugins.
package wowan;

import android.app.Activity;
import android.content.Context;

public interface ActivityHost {
    Context getContext();

    Activity getActivity();
}
