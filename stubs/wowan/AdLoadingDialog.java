// Stand-in for the little-game SDK's ad loading dialog (not served): a spinner while an ad loads.
package wowan;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class AdLoadingDialog extends Dialog {
    public AdLoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
