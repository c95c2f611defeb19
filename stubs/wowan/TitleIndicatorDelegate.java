// Stand-in for the little-game SDK's list cells (not served): cell type 2, a section title in the indicator colour.
package wowan;

import android.widget.TextView;

import org.json.JSONObject;

public class TitleIndicatorDelegate extends MultiTypeAdapter.Delegate {
    private int color = 0xFFFFC33E;

    public TitleIndicatorDelegate() {
        super(2, "title");
    }

    public void setIndicatorColor(int color) {
        this.color = color;
    }

    @Override
    void bind(TextView view, JSONObject item) {
        super.bind(view, item);
        view.setTextColor(color);
    }
}
