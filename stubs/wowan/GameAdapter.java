// Stand-in for the little-game SDK's game rows (not served): one row per game with its name; a tap opens the game.
package wowan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.json.JSONObject;

public class GameAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final int layout;
    final List<JSONObject> games;

    public GameAdapter(Context context, int layout, List<JSONObject> games) {
        this.layout = layout;
        this.games = games;
    }

    static String gid(JSONObject game) {
        return JsonUtil.getString(game, "gid", JsonUtil.getString(game, "GID", ""));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.inflate(parent, layout);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final JSONObject game = games.get(position);
        holder.text.setText(JsonUtil.getString(game, "gname", ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameCenterManager.openGame(v.getContext(), gid(game));
            }
        });
    }
}
