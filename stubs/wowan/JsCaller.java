// Stand-in for the little-game SDK's JS caller (not served): JsCallUtil under the name the page interface uses.
package wowan;

public class JsCaller extends JsCallUtil {
}
