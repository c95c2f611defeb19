/*
 * Counts down once per second on its own HandlerThread, handing each value from the start down to
 * 0 to the listener's onTick and then calling onFinish once. The constructor delivers the first
 * tick directly on the calling thread. Every handled message after that schedules the next one a
 * second later on the worker looper. cancel sets a volatile flag, drops pending ticks, quits the
 * looper and clears the listener, while stopTicks only drops pending ticks.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import face.FaceScanner;

/**
 * 倒数计时工具，在后台线程中每秒回调一次
 *
 */
public final class CountdownTimer implements Handler.Callback {

	/**
	 * 计数回调
	 *
	 */
	public interface CountdownListener {

	}

	public Handler handler;
	public HandlerThread thread;
	/**
	 * Volatile so that a cancel from another thread is seen by the looper thread before its next
	 * tick.
	 */
	public volatile boolean cancelled = false;
	public CountdownListener listener;
	public int remaining;

	/**
	 * 构造方法，启动一个后台线程进行倒数回调，并立即回调一次起始值
	 *
	 * @param seconds  倒数的起始值，单位为秒
	 * @param listener {@link CountdownListener}
	 */
	public CountdownTimer(int seconds, CountdownListener listener) {
		this.remaining = seconds;
		this.listener = listener;
		this.thread = new HandlerThread("CountdownUpdater");
		this.thread.start();
		this.handler = new Handler(thread.getLooper(), this);
		// This first call runs on the constructor's thread; later ticks run on the
		// CountdownUpdater looper.
		this.handleMessage(this.handler.obtainMessage());
	}

	/**
	 * 停止计数线程
	 */
	public final void cancel() {
		cancelled = true;
		handler.removeMessages(0);
		handler.removeCallbacks(null);
		if (thread != null) {
			thread.quit();
		}
		// Clearing under the same lock that guards onFinish means a finish that is in progress
		// completes before the listener is dropped.
		synchronized (this) {
			listener = null;
		}
	}

	/**
	 * 停止当前计数，不结束线程
	 */
	public final void stopTicks() {
		handler.removeMessages(0);
		handler.removeCallbacks(null);
	}

	/**
	 * 实现handleMessage以回调倒数数字（从开始值至0，以秒为单位）
	 * 倒数结束后再调用本方法均失效，避免无意义的回调
	 */
	@Override
	public final boolean handleMessage(Message msg) {
		if (!cancelled) {
			// 回调的实际实现为 FaceScanner.CountdownCallback
			CountdownListener current = listener;
			// The local copy keeps a concurrent cancel from nulling the field between the check
			// and the call. A listener that is not a FaceScanner.CountdownCallback fails the cast
			// with ClassCastException.
			if (current != null) {
				((FaceScanner.CountdownCallback) current).onTick(remaining);
			}
			remaining--;
			// Example: with seconds = 2 the ticks are 2, 1, 0. After the tick of 0, remaining
			// becomes -1, so onFinish runs instead of another schedule.
			if (remaining >= 0) {
				handler.sendEmptyMessageDelayed(0, 1000);
			} else {
				cancelled = true;
				synchronized (this) {
					if (listener != null) {
						((FaceScanner.CountdownCallback) listener).onFinish();
					}
				}
				if (thread != null) {
					thread.quit();
				}
				synchronized (this) {
					listener = null;
				}
			}
			return false;
		}
		return false;
	}

}
