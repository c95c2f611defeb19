/*
 * Submits download workers to the config's fixed-size task pool, so at most maxTasks of them run
 * at once while others queue. It can also open the non-Wi-Fi warning screen. warnOnMobile starts
 * from the config's value.
 */
package obrevio.download;

import android.content.Intent;

import com.obtaria.sdk.apploader.NonWifiWarnActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 下载调度器。
 *
 */
public final class DownloadScheduler {

	public DownloadConfig config;
	public final AtomicBoolean warned = new AtomicBoolean(false);
	public final AtomicBoolean warnOnMobile = new AtomicBoolean(true);
	public final Object lock = new Object();

	public DownloadScheduler(DownloadConfig config) {
		this.config = config;
		this.warnOnMobile.set(this.config.warnOnMobile);
	}

	/**
	 * 显示非WiFi网络提示页
	 */
	final void showNonWifiWarning() {
		// Set before launching, so warned is true even if startActivity throws.
		warned.set(true);
		Intent intent = new Intent(this.config.context, NonWifiWarnActivity.class);
		// The config holds the application context, and starting an Activity from a non-Activity
		// context requires FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.config.context.startActivity(intent);
	}

	/**
	 * 提交下载任务。
	 */
	public final void submit(DownloadWorker worker) {
		this.config.taskExecutor.execute(worker);
	}
}
