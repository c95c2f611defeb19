// Stand-in for the face SDK's request encoder (not served): the parameters as a form (name=value&...), each value Base64-encoded.
package common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Base64Encoder {
    public static byte[] encode(Map params) {
        StringBuilder form = new StringBuilder();
        try {
            if (params != null) {
                for (Object o : params.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    String value = Base64.encodeToString(String.valueOf(entry.getValue()).getBytes("UTF-8"), Base64.NO_WRAP);
                    form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value, "UTF-8"));
                }
            }
            return form.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
