/*
 * Turns one log record into text: level label, a slash, the local timestamp, a dot and three-digit
 * milliseconds, the thread name and tag in brackets, then the message and a newline, followed by
 * an optional stack trace block.
 */
package com.tencent.open.log;

import android.text.format.Time;
import android.util.Log;

import app.strings.StringTable;

public final class LogFormatter {

	// Does not require synchronization because it doesn't store an internal
	// state. It performs read-only operations.
	public static final LogFormatter INSTANCE = new LogFormatter();

	/**
	 * Only the single-bit values 1 to 32 have labels; any other value, such as 0 or a combination
	 * like 3, gets the default label.
	 */
	public final String levelName(int level) {
		switch (level) {
		case 1: return StringTable.getLevel1Label();
		case 2: return StringTable.getLevel2Label();
		case 4: return StringTable.getLevel4Label();
		case 8: return StringTable.getLevel8Label();
		case 16: return StringTable.getLevel16Label();
		case 32: return StringTable.getLevel32Label();
		default: return StringTable.getDefaultLevelLabel();
		}
	}

	// Does not require synchronization because it creates a new Time instance.
	public String format(int level, Thread thread, long time,  String tag, String message, Throwable t) {
        long ms = time % 1000L;
        Time localTime = new Time();
        localTime.set(time);

		StringBuilder s = new StringBuilder();
		s.append(levelName(level)).append('/')
				.append(localTime.format(StringTable.getTimestampPattern())).append('.');
		// Pads the milliseconds to three digits: 45 gets one '0' and prints 045, while values
		// below 10 take the string table's single-digit padding instead.
		if (ms < 10L) {
			s.append(StringTable.getSingleDigitPadding());
		} else if (ms < 100L) {
			s.append('0');
		}
		s.append(ms).append(' ').append('[');
		if (thread == null) {
			s.append(StringTable.getNullThreadName());
		} else {
			s.append(thread.getName());
		}
		s.append(']').append('[').append(tag).append(']').append(' ').append(message).append('\n');

		if (t != null) {
			s.append(StringTable.getStackTraceHeader()).append(Log.getStackTraceString(t)).append('\n');
		}

		return s.toString();
	}
}
