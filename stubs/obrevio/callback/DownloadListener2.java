// Stand-in for the obrevio download SDK (not served): the same listener as obrevio.listener.DownloadListener2 under its other name.
package obrevio.callback;

public interface DownloadListener2 extends obrevio.listener.DownloadListener2 {
}
