// Stand-in for the little-game SDK's click filter (not served): StatHelper under its other name.
package wowan;

public class ClickFilter extends StatHelper {
}
