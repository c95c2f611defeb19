// Stand-in for the little-game SDK's header adapter (not served): WrapperAdapter with header rows.
package wowan;

import android.support.v7.widget.RecyclerView;

public class HeaderAdapter extends WrapperAdapter {
    public HeaderAdapter(RecyclerView.Adapter inner) {
        super(inner);
    }
}
