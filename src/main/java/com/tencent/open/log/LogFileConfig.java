/*
 * Carries the settings for log files and derives the file for the current moment. newLogFile
 * passes the clock to fileForTime, which creates the directory, formats the time and wraps it in
 * the string table's head and tail to name a file inside that directory. The constructor sets
 * every field through its setter, so the field initialisers apply only until it runs. dir must be
 * non-null before newLogFile is called.
 */
package com.tencent.open.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.strings.StringTable;

public class LogFileConfig {
    private File dir;
    private String prefix = StringTable.getInitialPrefix();
    private int maxFileCount = Integer.MAX_VALUE;
    private int maxLogCount = Integer.MAX_VALUE;
    private int bufferSize = 4096;
    private long maxCacheSize = 10000;
    private int retainCount = 10;
    private String suffix = StringTable.getInitialSuffix();
    private long maxAge = Long.MAX_VALUE;
    private static SimpleDateFormat timeFormat = StorageUtils.DateFormatFactory.create(StringTable.getTimeFormatPattern());

    /**
     * Arguments are stored as given, with no range or null checks.
     */
    public LogFileConfig(File dir,
                         int maxLogCount,
                         int maxFileCount,
                         int bufferSize,
                         String prefix,
                         long maxCacheSize,
                         int retainCount,
                         String suffix, long maxAge) {
        setDir(dir);
        setMaxLogCount(maxLogCount);
        setMaxFileCount(maxFileCount);
        setBufferSize(bufferSize);
        setPrefix(prefix);
        setMaxCacheSize(maxCacheSize);
        setRetainCount(retainCount);
        setSuffix(suffix);
        setMaxAge(maxAge);
    }

    /**
     * If building the File throws, the stack trace is printed and the directory itself is
     * returned, so a caller may get a directory rather than a file.
     */
    private File fileForTime(long timeMills) {
        File dir = ensureDirectory();
        String fileName = buildFileName(formatTime(timeMills));

        try {
            return new File(dir, fileName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return dir;
    }

    private String buildFileName(String date) {
        return new StringBuilder().append(StringTable.getFileNameHead()).append(date).append(StringTable.getFileNameTail()).toString();
    }

    /**
     * A new SimpleDateFormat on each call means no formatter is shared between threads; the
     * Calendar uses the default time zone.
     */
    private String formatTime(long timeMills) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMills);
        SimpleDateFormat sdf = new SimpleDateFormat(StringTable.getDateFormatPattern());
        return sdf.format(cal.getTime());
    }

    public File newLogFile() {
        return fileForTime(System.currentTimeMillis());
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public void setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public void setDir(File dir) {
        this.dir = dir;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * The result of mkdirs is ignored, so the directory is returned whether or not it now exists;
     * a null dir throws NullPointerException here.
     */
    public File ensureDirectory() {
        File dir = getDir();
        dir.mkdirs();
        return dir;
    }

    public void setMaxLogCount(int maxLogCount) {
        this.maxLogCount = maxLogCount;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setRetainCount(int retainCount) {
        this.retainCount = retainCount;
    }

    public File getDir() {
        return dir;
    }

    public int getRetainCount() {
        return retainCount;
    }
}
