// Stand-in for the little-game SDK's category column (not served): one row per category, the selected one marked; a tap is handed on.
package wowan;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.json.JSONObject;

public class IndicatorAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ItemViewHolder holder, String item, int position);
    }

    private final int layout;
    private final List<JSONObject> rows;
    private OnItemClickListener listener;

    public IndicatorAdapter(Context context, int layout, List<JSONObject> rows) {
        this.layout = layout;
        this.rows = rows;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The row whose "selected" is true (0 when none). */
    public int getSelectedPosition() {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).optBoolean("selected")) return i;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.inflate(parent, layout);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final JSONObject row = rows.get(position);
        final String name = JsonUtil.getString(row, "classname", "");
        holder.text.setText(name);
        holder.text.setTextColor(row.optBoolean("selected") ? Color.parseColor("#ffc33e") : Color.DKGRAY);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(holder, name, holder.getAdapterPosition());
            }
        });
    }
}
