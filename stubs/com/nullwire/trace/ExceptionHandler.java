package com.nullwire.trace;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash-report client, whose server can't be had here: the trace of an uncaught
 * exception goes to the log and is then handed on to the handler that was there before.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	private final Thread.UncaughtExceptionHandler mPrevious;

	private ExceptionHandler(Thread.UncaughtExceptionHandler previous) {
		mPrevious = previous;
	}

	/** Each start of the app registers again; the handler is installed once. */
	public static void register(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (!(current instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(current));
		}
	}

	public void uncaughtException(Thread thread, Throwable e) {
		Log.e("ExceptionHandler", Log.getStackTraceString(e));
		if (mPrevious != null) {
			mPrevious.uncaughtException(thread, e);
		}
	}
}
