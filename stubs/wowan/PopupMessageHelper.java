// Stand-in for the little-game SDK's popup message (not served): a title and text in a popup over the game.
package wowan;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopupMessageHelper {
    public PopupWindow popupWindow;
    private final TextView titleView;
    private final TextView contentView;
    private Activity activity;

    public PopupMessageHelper(Activity activity) {
        this.activity = activity;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(activity);
        contentView = new TextView(activity);
        box.addView(titleView);
        box.addView(contentView);
        popupWindow = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    public void setContent(Activity activity, String title, String content) {
        this.activity = activity;
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        contentView.setText(content);
    }

    public void show() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
