// Stand-in for the little-game SDK's screen helper (not served): ScreenUtil under the name the bridge uses.
package wowan;

public class ScreenUtils extends ScreenUtil {
}
