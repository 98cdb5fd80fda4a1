/*
 * Collects formatted log lines in memory and appends them to a file in batches. write formats each
 * line through LogFormatter and flushes once the buffer reaches the config's buffer size. flush
 * appends the whole buffer to config.newLogFile() and empties it. All three methods synchronize on
 * the instance, so appends and flushes from different threads don't interleave.
 */
package com.tencent.open.log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Buffers formatted lines and appends them to the config's log file once the buffer holds
 * bufferSize characters, or on flush.
 */
public class LogFileWriter {
    private final LogFileConfig config;
    private StringBuilder buffer = new StringBuilder();

    public LogFileWriter(LogFileConfig config) {
        this.config = config;
    }

    public synchronized void write(int level, Thread thread, long time, String tag, String message, Throwable t) {
        buffer.append(LogFormatter.INSTANCE.format(level, thread, time, tag, message, t));
        // Uses >= so that a single line as long as the buffer size is flushed at once, together
        // with anything buffered before it.
        if (buffer.length() >= config.getBufferSize()) {
            flush();
        }
    }

    public synchronized void flush() {
        // An empty buffer returns before any file is asked for or opened.
        if (buffer.length() == 0) {
            return;
        }
        // The file is asked for on every flush and opened in append mode, so earlier batches are
        // kept.
        try (Writer out = new FileWriter(config.newLogFile(), true)) {
            out.write(buffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The buffer is cleared even when the write failed, so those lines are not written again.
        buffer.setLength(0);
    }

    public synchronized void close() {
        // Drops any unflushed text without writing it.
        buffer = new StringBuilder();
    }
}
