// Stand-in for the little-game SDK's list cells (not served): cell type 1, a block of games, shown by its title.
package wowan;

public class CellTypeDelegate extends MultiTypeAdapter.Delegate {
    public CellTypeDelegate() {
        super(1, "title");
    }
}
