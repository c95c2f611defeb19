/*
 * Holds download settings copied from a Builder, plus the executors that run the work: a fixed
 * pool with maxTasks threads and two cached pools. The Builder starts with defaults that callers
 * adjust through its fields before building the config.
 */
package obrevio.download;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadConfig {

	public static final class Builder {

		Context context;
		String cacheDir;
		public int maxTasks;
		public int maxRetries;
		int threadCount;
		int connectTimeout;
		public int readTimeout;
		public boolean warnOnMobile;
		public boolean nonWifiWarning;

		public Builder(Context context) {
			this.nonWifiWarning = true;
			// Keeps the application context, so the config does not hold the caller's Activity.
			this.context = context.getApplicationContext();
			try {
				// getExternalFilesDir can return null when external storage is unavailable. The
				// resulting NullPointerException falls through to a directory under the internal
				// files dir.
				this.cacheDir = this.context.getExternalFilesDir("XyxDownload").getAbsolutePath() + File.separator + "app";
			} catch (Exception e) {
				this.cacheDir = this.context.getFilesDir().getAbsolutePath() + File.separator + "XyxDownload" + File.separator + "app";
			}
			this.maxTasks = 1;
			this.maxRetries = 1;
			this.threadCount = 2;
			// Timeouts are in milliseconds: 5 s to connect and 10 s to read.
			this.connectTimeout = 5 * 1000;
			this.readTimeout = 10 * 1000;
			this.warnOnMobile = false;
		}
	}

	private DownloadConfig(Builder builder) {
		this.context = builder.context;
		this.cacheDir = builder.cacheDir;
		this.maxTasks = builder.maxTasks;
		this.maxRetries = builder.maxRetries;
		this.threadCount = builder.threadCount;
		this.connectTimeout = builder.connectTimeout;
		this.readTimeout = builder.readTimeout;
		this.warnOnMobile = builder.warnOnMobile;
		// maxTasks sets how many tasks run at once, and extra submissions wait in the pool's
		// queue. A value below 1 makes newFixedThreadPool throw IllegalArgumentException. Each
		// config creates its own three pools.
		this.taskExecutor = Executors.newFixedThreadPool(builder.maxTasks);
		this.cachedPool = Executors.newCachedThreadPool();
		this.callbackPool = Executors.newCachedThreadPool();
		this.nonWifiWarning = builder.nonWifiWarning;
	}

	/**
	 * Public entry point that delegates to the private constructor; the byte argument is unused.
	 */
	public DownloadConfig(Builder builder, byte ignored) {
		this(builder);
	}

	public final Context context;
	final String cacheDir;
	final int maxRetries;
	final int threadCount;
	final int connectTimeout;
	final int readTimeout;
	final boolean warnOnMobile;
	boolean nonWifiWarning;
	final ExecutorService taskExecutor;
	final ExecutorService cachedPool;
	final ExecutorService callbackPool;
	public final int maxTasks;

}
