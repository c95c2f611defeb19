// Stand-in for the little-game SDK's status-bar helper (not served): StatusBarUtils under its other name.
package wowan;

public class StatusBarUtil extends StatusBarUtils {
}
