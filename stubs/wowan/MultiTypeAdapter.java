// Stand-in for the little-game SDK's multi-type list (not served): each row is drawn by the first delegate that takes it.
package wowan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Draws the rows of one cell type as a line of text. */
    public abstract static class Delegate {
        final int cellType;
        final String textKey;

        Delegate(int cellType, String textKey) {
            this.cellType = cellType;
            this.textKey = textKey;
        }

        void bind(TextView view, JSONObject item) {
            view.setText(JsonUtil.getString(item, textKey, ""));
        }
    }

    final Context context;
    final List<JSONObject> items;
    final List<Delegate> delegates = new ArrayList<>();

    public MultiTypeAdapter(Context context, List<JSONObject> items) {
        this.context = context;
        this.items = items;
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = JsonUtil.getInt(items.get(position), "celltype", -1);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).cellType == type) return i;
        }
        return delegates.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(24, 16, 24, 16);
        return new WrapperAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.get(getItemViewType(position)).bind((TextView) holder.itemView, items.get(position));
    }
}
