// Stand-in for the little-game SDK's list wrapper (not served): puts header and footer views around another adapter's rows.
package wowan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int wrappers;
    /** View types of this wrapper's own rows, apart from any other (nested) wrapper's. */
    private final int HEADER = -1000 * ++wrappers;
    private final int FOOTER = HEADER - 500;

    final RecyclerView.Adapter inner;
    final List<View> headers = new ArrayList<>();
    final List<View> footers = new ArrayList<>();
    View.OnClickListener itemClickListener;

    public WrapperAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    /** Clicks on the inner rows; the row's view carries its inner position as tag. */
    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER - position;
        int p = position - headers.size();
        if (p < inner.getItemCount()) return inner.getItemViewType(p);
        return FOOTER - (p - inner.getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= HEADER && viewType > FOOTER) return new Holder(headers.get(HEADER - viewType));
        if (viewType <= FOOTER && viewType > FOOTER - 500) return new Holder(footers.get(FOOTER - viewType));
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int p = position - headers.size();
        if (position >= headers.size() && p < inner.getItemCount()) {
            inner.onBindViewHolder(holder, p);
            holder.itemView.setTag(p);
            if (itemClickListener != null) holder.itemView.setOnClickListener(itemClickListener);
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
