// Stand-in for the little-game SDK's category contents (not served): one row per category with its games' names; a tap opens the first game.
package wowan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final int layout;
    private final List<JSONObject> rows;

    public ContentAdapter(Context context, int layout, List<JSONObject> rows) {
        this.layout = layout;
        this.rows = rows;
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
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        JSONObject row = rows.get(position);
        final JSONArray games = row.optJSONArray("data");
        StringBuilder text = new StringBuilder(JsonUtil.getString(row, "classname", ""));
        for (int i = 0; games != null && i < games.length(); i++) {
            text.append('\n').append(JsonUtil.getString(games.optJSONObject(i), "gname", ""));
        }
        holder.text.setText(text);
        holder.itemView.setOnClickListener(games == null || games.length() == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameCenterManager.openGame(v.getContext(), JsonUtil.getString(games.optJSONObject(0), "gid", ""));
            }
        });
    }
}
