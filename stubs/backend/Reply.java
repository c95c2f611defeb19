// Stand-in for the app's backend: one JSON answer ({code, rinfo, ...}) of the stand-in server.
package backend;

import java.util.LinkedHashMap;

/**
 * An answer body. Old entities read {@code code} as the text "100"; the v2 ones (BaseResponse,
 * BaseUserResp) as the number 100: each handler passes the form its caller declares.
 */
final class Reply extends LinkedHashMap<String, Object> {

    static Reply of(Object code, String rinfo) {
        Reply r = new Reply();
        r.put("code", code);
        r.put("rinfo", rinfo);
        return r;
    }

    Reply with(String key, Object value) {
        put(key, value);
        return this;
    }
}
