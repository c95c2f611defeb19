/*
 * Per-request settings: connect and read timeouts in milliseconds (2500 each by default), and
 * whether PostSender sends on the pool.
 */
package faceverify.net;

public final class NetConfig {
    public int connectTimeout  = 2500;
    public int readTimeout = 2500;
    public boolean async = false;

    @Override
    public final String toString() {
        return "NetConfig{" +
                "connectTimeout=" + connectTimeout +
                ", readTimeout=" + readTimeout +
                '}';
    }
}
