// Stand-in for the little-game SDK's swipe menu (not served): a row's menu item was chosen.
package wowan;

public interface OnItemMenuClickListener {
    void onItemClick(int position, int menuPosition);
}
