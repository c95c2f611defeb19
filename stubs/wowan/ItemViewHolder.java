// Stand-in for the little-game SDK's list row holder (not served): the row's text view.
package wowan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    ItemViewHolder(View row) {
        super(row);
        text = new TextView(row.getContext());
        text.setPadding(16, 16, 16, 16);
        ((ViewGroup) row).addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    static ItemViewHolder inflate(ViewGroup parent, int layout) {
        View row = android.view.LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(row);
    }
}
