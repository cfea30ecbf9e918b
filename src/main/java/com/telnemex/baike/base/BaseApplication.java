/*
 * Captures the main thread's id, Thread object and Looper, plus a Handler bound to that thread,
 * once in onCreate. It exposes them and the Application instance through static getters, so any
 * code can post work to the main thread. Until onCreate has run, the getters return null and
 * getMainThreadId returns -1.
 */
package com.telnemex.baike.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class BaseApplication extends Application {
	private static BaseApplication instance;
	// 主线程handler
	private static Handler mainHandler;
	// 主线程id
	private static int mainThreadId = -1;
	// 主线程
	private static Thread mainThread;
	// 主线程的looper,通过主线程的Looper去构建一个Handler，这个Handler就跟主线程关联在一起了
	private static Looper mainThreadLooper;

	@Override
	public void onCreate() {
		// 初始化主线程id，myTid返回的是当前线程的id，而不是进程的id
		mainThreadId = android.os.Process.myTid();
		// 记录主线程
		mainThread = Thread.currentThread();
		// 创建hadnler的时候，他会默认把当前线程的looper与其关联起来
		// 由于我们是在主线程创建的，因此这个handler就与主线程关联了，
		// 任何线程，向这个handler发消息,这个handler处理这个消息任务的时候都是处理的主线程的消息队列
		// 切换到主线程
		mainHandler = new Handler();
		mainThreadLooper = getMainLooper();
		instance = this;
		super.onCreate();
	}


	public static BaseApplication getInstance() {
		return instance;
	}

	public static int getMainThreadId() {
		return mainThreadId;
	}

	public static Thread getMainThread() {
		return mainThread;
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static Looper getMainThreadLooper() {
		return mainThreadLooper;
	}

}
