/*
 * Lazily creates one process-wide SharedClient with double-checked locking; the volatile field
 * makes the built instance visible to every thread.
 */
package faceverify.net;

public final class SharedClient {
    public static volatile SharedClient instance = null;

    public static SharedClient getInstance() {
        if (instance == null) {
            synchronized (SharedClient.class) {
                if (instance == null) {
                    instance = new SharedClient();
                }
            }
        }
        return instance;
    }
}
