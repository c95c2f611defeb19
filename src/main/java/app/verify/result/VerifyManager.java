/*
 * Holds the single VerifyConfig and starts verification through the shared VerifyFlow. It fills in
 * a default config when none has been set, and creates both singletons lazily with double-checked
 * locking.
 */
package app.verify.result;

import com.chuanglan.sdk.face.api.VerifyConfig;
import com.chuanglan.sdk.face.listener.VerifyCallback;

import app.verify.flow.VerifyFlow;

public final class VerifyManager {

    public static volatile VerifyManager instance;
    public VerifyConfig config;

    /**
     * Double-checked locking on a volatile field, so only one instance is ever created across
     * threads.
     */
    public static VerifyManager getInstance() {
        if (instance == null) {
            synchronized (VerifyManager.class) {
                if (instance == null) {
                    instance = new VerifyManager();
                }
            }
        }
        return instance;
    }

    public final void start(VerifyCallback callback) {
        if (config == null) {
            // When no config has been assigned, one built from default Builder settings is used
            // and kept for later calls.
            config = new VerifyConfig.Builder().build();
        }
        // Creates VerifyFlow on first use under a lock on its class, so there is only one shared
        // running flag.
        if (VerifyFlow.instance == null) {
            synchronized (VerifyFlow.class) {
                if (VerifyFlow.instance == null) {
                    VerifyFlow.instance = new VerifyFlow();
                }
            }
        }
        VerifyFlow.instance.verify2(config, callback);
    }
}
