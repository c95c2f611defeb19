// Stand-in for the obrevio download SDK's error type (not served): an error code and the HTTP status (0 when none).
package obrevio.listener;

public class DownloadError {
    public final int code;
    public final int responseCode;

    public DownloadError(int code, int responseCode) {
        this.code = code;
        this.responseCode = responseCode;
    }
}
