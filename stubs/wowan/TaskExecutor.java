// Stand-in for the little-game SDK's background executor (not served).
package wowan;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
