// Stand-in for the little-game SDK's footer adapter (not served): WrapperAdapter with footer rows that asks for more when the footer shows.
package wowan;

import android.support.v7.widget.RecyclerView;

public class FooterAdapter extends WrapperAdapter {

    /** The list reached its footer. */
    public interface OnBottomListener {
        void onBottom();
    }

    private OnBottomListener loadMore;
    private OnBottomListener scroll;

    public FooterAdapter(RecyclerView.Adapter inner) {
        super(inner);
    }

    public void setOnLoadMoreListener(OnBottomListener listener) {
        loadMore = listener;
    }

    public void setScrollListener(OnBottomListener listener) {
        scroll = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (!footers.isEmpty() && position == getItemCount() - footers.size() && inner.getItemCount() > 0) {
            if (loadMore != null) loadMore.onBottom();
            if (scroll != null) scroll.onBottom();
        }
    }
}
