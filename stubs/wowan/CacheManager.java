// Stand-in for the little-game SDK's cache (not served): the answers HttpRequest kept, dropped on release.
package wowan;

import java.util.HashMap;
import java.util.Map;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    final Map<String, String> answers = new HashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void release() {
        answers.clear();
    }
}
