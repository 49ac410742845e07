package com.nullwire.trace;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash-report client, whose server can't be had here: the trace of an uncaught
 * exception goes to the log and is then handed on to the handler that was there before.
 */
public class ExceptionHandler {

	public static void register(Context context) {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable e) {
				Log.e("ExceptionHandler", Log.getStackTraceString(e));
				if (previous != null) {
					previous.uncaughtException(thread, e);
				}
			}
		});
	}
}
