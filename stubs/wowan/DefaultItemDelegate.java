// Stand-in for the little-game SDK's list cells (not served): cell type 3, one game, shown by its name; a tap opens it.
package wowan;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public class DefaultItemDelegate extends MultiTypeAdapter.Delegate {
    public DefaultItemDelegate() {
        super(3, "gname");
    }

    @Override
    void bind(final TextView view, final JSONObject item) {
        super.bind(view, item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameCenterManager.openGame(v.getContext(), JsonUtil.getString(item, "gid", ""));
            }
        });
    }
}
