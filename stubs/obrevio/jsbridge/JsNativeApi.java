// Stand-in for the obrevio SDK's JS bridge object (not served): the page's native side; no page method is called by the app.
package obrevio.jsbridge;

import com.obtaria.sdk.view.WebViewWrapper;

public class JsNativeApi {
    public final WebViewWrapper wrapper;

    public JsNativeApi(WebViewWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
