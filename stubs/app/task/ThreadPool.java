// Stand-in for the face SDK's thread pool (not served): one shared pool for background work.
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
