/*
 * Mutable static defaults for the log package, several taken from the string table. LogManager
 * reads them when it builds its file configuration, picks a log directory and decides which levels
 * reach the file.
 */
package com.tencent.open.log;

import java.io.File;

import app.strings.StringTable;

public class LogConfig {

    public static String baseName = StringTable.getBaseName();
    public static int flushInterval = 60;
    /**
     * Five segments, each followed by a separator, so the relative path ends in one; LogManager
     * resolves it under external storage or the app files directory.
     */
    public static String storagePath = StringTable.getFirstPathSegment() + File.separator + StringTable.getSecondPathSegment() + File.separator
            + StringTable.getThirdPathSegment() + File.separator
            + StringTable.getFourthPathSegment() + File.separator
            + StringTable.getFifthPathSegment() + File.separator;
    /**
     * 8 MiB (8,388,608 bytes): external storage is used only when more than this is free.
     */
    public static long maxSizeBytes = 8 * 1024 * 1024;
    public static int chunkSize = 256 * 1024;
    public static int blockSize = 1024;
    public static int maxFiles = 10000;
    public static int retainHours = 24;
    /**
     * Used as a level bit mask: 60 = 4|8|16|32, so levels 1 and 2 are not written to the file.
     */
    public static int reportInterval = 60;
    public static String primaryExtra = StringTable.getPrimaryExtra();
    public static String secondaryExtra = StringTable.getSecondaryExtra();
    public static String tertiaryExtra = StringTable.getTertiaryExtra();
    public static String fileSuffix = StringTable.getConfiguredSuffix();
    public static long maxAgeMillis = 7 * 24 * 60 * 60 * 1000;

}
