/*
 * Lazily created singleton that owns a LogFileWriter built from one static LogFileConfig. The
 * static level methods route to log, which writes every record to logcat and writes it to the file
 * only when its level bit is in LogConfig.reportInterval. The first record after creation is
 * preceded by a startup line. release closes the writer and clears the instance, so the next call
 * builds a fresh manager.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.AppEnvironment;

import java.io.File;

import app.strings.StringTable;

public class LogManager {
    private static boolean startupPending = false;
    private static final LogFileConfig config;
    static {
        // Runs once at class load, so the directory chosen by getLogDir stays fixed across release
        // and re-creation. Arguments bind by position: retainHours becomes maxLogCount, chunkSize
        // becomes maxFileCount, blockSize becomes bufferSize and maxFiles becomes maxCacheSize.
        config = new LogFileConfig(getLogDir(), LogConfig.retainHours, LogConfig.chunkSize, LogConfig.blockSize, LogConfig.baseName, LogConfig.maxFiles, 10, LogConfig.fileSuffix, LogConfig.maxAgeMillis);
    }

    protected LogFileWriter writer = null;

    /**
     * Volatile so that the unlocked check in getInstance sees a fully built manager.
     */
    public static volatile LogManager instance = null;

    /**
     * startupPending is set on each new instance, so the startup line is written again after
     * release() and re-creation.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                    startupPending = true;
                }
            }
        }
        return instance;
    }

    private LogManager() {
        writer = new LogFileWriter(config);
    }

    public static final void trace(String tag, String message) {
         getInstance().log(1, tag, message, null);
    }

    public static final void debug(String tag, String message) {
        getInstance().log(2, tag, message, null);
    }

    public static final void info(String tag, String message) {
        getInstance().log(4, tag, message, null);

    }

    /**
     * Shares level 8 with warn, and fatal shares level 16 with error.
     */
    public static final void notice(String tag, String message) {
         getInstance().log(8, tag, message, null);
    }

    public static final void warn(String tag, String message, Throwable e) {
        getInstance().log(8, tag, message, e);

    }

    public static final void error(String tag, String message, Throwable e) {
        getInstance().log(16, tag, message, e);
    }

    public static final void fatal(String tag, String message) {
         getInstance().log(16, tag, message, null);
    }

    /**
     * External storage is chosen only when the card info is present and more than
     * LogConfig.maxSizeBytes is free; a null result or any exception from the probe falls back to
     * the app files directory.
     */
    protected static File getLogDir() {
        String storagePath = LogConfig.storagePath;

        File root = null;
        boolean sdCard = false;
        try {
            StorageUtils.StorageInfo info = StorageUtils.SdCard.getSdCardInfo();
            if (null != info && info.getAvailableBytes() > LogConfig.maxSizeBytes) {
                sdCard = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (sdCard) {
            root = new File(Environment.getExternalStorageDirectory(), storagePath);
        } else {
            root = new File(AppEnvironment.getFilesDir(), storagePath);
        }
        return root;
    }

    /**
     * getInstance here creates a manager if none exists, so releasing an absent instance builds
     * one and closes it at once.
     */
    public static void release() {
        synchronized (LogManager.class) {
            LogManager manager = getInstance();
            manager.close();
            if (null != instance) {
                instance = null;
            }
        }

    }

    protected void log(int level, String tag, String message, Throwable t) {
        // The first call after creation writes a startup line to both outputs.
        if (startupPending) {
            String startupMessage = AppEnvironment.getAppName();
            if (TextUtils.isEmpty(startupMessage)) {
                StringTable.getStartupFallback();
            } else {
                startupMessage = startupMessage + StringTable.getStartupMessageMiddle() + StringTable.getStartupMessageEnd();
                // A closed manager returns here before writing to logcat as well, and the startup
                // line stays pending.
                if (writer == null) {
                    return;
                }

                LogcatOutput.INSTANCE.write(32, Thread.currentThread(), System.currentTimeMillis(), StringTable.getStartupLogcatTag(),
                        startupMessage, null);
                writer.write(32,
                        Thread.currentThread(), System.currentTimeMillis(), StringTable.getStartupFileTag(), startupMessage, null);
                startupPending = false;
            }
        }

        LogcatOutput.INSTANCE.write(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);

        // With reportInterval 60, level 4 passes (60 & 4 = 4) but level 2 fails (60 & 2 = 0), so
        // trace and debug reach logcat only.
        if (!StorageUtils.FlagUtils.hasFlag(LogConfig.reportInterval, level)) {
            return;
        }

        if (null == writer) {
            return;
        }

        writer.write(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);
    }

    /**
     * Setting writer to null makes later log calls on this manager skip file output.
     */
    protected void close() {
        if (null != writer) {
            writer.flush();
            writer.close();
            writer = null;
        }
    }

}
