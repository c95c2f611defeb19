// Stand-in for the obrevio download SDK (not served): the same error as obrevio.listener.DownloadError under its other name.
package obrevio.callback;

public class DownloadError extends obrevio.listener.DownloadError {
    public DownloadError(int code, int responseCode) {
        super(code, responseCode);
    }
}
