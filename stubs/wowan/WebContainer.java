// Stand-in for the little-game SDK's web page host (not served): the screen that holds an SDK page.
package wowan;

import android.app.Activity;
import android.content.Context;

public interface WebContainer {
    Context getContext();

    Activity getActivity();
}
