/*
 * Sends each log line to logcat, adding the throwable's stack trace to the message and turning the
 * library's level numbers into logcat priorities.
 */
package com.tencent.open.log;

import android.util.Log;

/**
 * Writes each line to logcat at the priority of its level.
 */
public final class LogcatOutput {

	public static final LogcatOutput INSTANCE = new LogcatOutput();

	public void write(int level, Thread thread, long time, String tag, String message, Throwable t) {
		if (t != null) {
			message = message + '\n' + Log.getStackTraceString(t);
		}
		Log.println(priority(level), tag, message);
	}

	private static int priority(int level) {
		switch (level) {
		case 2: return Log.DEBUG;
		case 4: return Log.INFO;
		case 8: return Log.WARN;
		case 16: return Log.ERROR;
		case 32: return Log.ASSERT;
		// Level 1 and any number not listed above fall to VERBOSE.
		default: return Log.VERBOSE;
		}
	}
}
