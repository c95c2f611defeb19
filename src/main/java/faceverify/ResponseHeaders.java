/*
 * Declares getHeaders, whose return type is a list of Apache HttpClient Header objects.
 */
package faceverify;

import java.util.List;

import org.apache.http.Header;

public class ResponseHeaders {
    public List<Header> getHeaders() {
        throw null;
    }
}
