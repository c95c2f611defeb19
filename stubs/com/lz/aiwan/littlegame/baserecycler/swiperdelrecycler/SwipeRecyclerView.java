// Stand-in for the little-game SDK's swipe-to-delete list (not served): a row swiped left chooses its first menu item.
package com.lz.aiwan.littlegame.baserecycler.swiperdelrecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import wowan.OnItemMenuClickListener;
import wowan.SwipeMenuCreator;

public class SwipeRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private OnItemMenuClickListener menuClickListener;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView rv, ViewHolder from, ViewHolder to) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView rv, ViewHolder holder) {
                boolean menu = menuCreator != null && !menuCreator.onCreateMenu(holder.getAdapterPosition()).isEmpty();
                return menu ? super.getSwipeDirs(rv, holder) : 0;
            }

            @Override
            public void onSwiped(ViewHolder holder, int direction) {
                swipeMenu(holder.getAdapterPosition());
            }
        }).attachToRecyclerView(this);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        menuClickListener = listener;
    }

    /** The row at the position was swiped open: its first menu item is chosen. */
    public void swipeMenu(int position) {
        if (menuClickListener != null) {
            menuClickListener.onItemClick(position, 0);
        }
    }
}
