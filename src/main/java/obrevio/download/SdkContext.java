package obrevio.download;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载 SDK 的全局状态：context 为空时 AppDownloadManager 视为未初始化
 */
public final class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    public Context context;
    public DownloadManager manager;
    final Map<String, String> configs = new HashMap<>();

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    /** 首次调用时建立下载管理器；之后的调用不变 */
    public synchronized void init(Context ctx) {
        if (context == null) {
            manager = new DownloadManager(new DownloadConfig(new DownloadConfig.Builder(ctx), (byte) 0));
            context = ctx.getApplicationContext();
        }
    }

    public void putConfig(String key, String value) {
        synchronized (configs) {
            configs.put(key, value);
        }
    }
}
