/*
 * Forwards static calls to LogManager: a goes to trace, b to debug (or to warn when a Throwable is
 * given), c to info and e to fatal.
 */
package com.tencent.open.log;

/**
 * The log facade: each call goes to LogManager at its level.
 */
public class f {

    public static void a(String tag, String message) {
        LogManager.trace(tag, message);
    }

    public static void b(String tag, String message) {
        LogManager.debug(tag, message);
    }

    /**
     * The three-argument b goes to warn, not to debug like the two-argument b.
     */
    public static void b(String tag, String message, Throwable t) {
        LogManager.warn(tag, message, t);
    }

    public static void c(String tag, String message) {
        LogManager.info(tag, message);
    }

    public static void e(String tag, String message) {
        LogManager.fatal(tag, message);
    }
}
