// Stand-in for the little-game SDK's swipe menu (not served): the menu items a row offers.
package wowan;

import java.util.List;

public interface SwipeMenuCreator {
    List<String> onCreateMenu(int position);
}
