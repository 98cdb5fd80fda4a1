/*
 * Robolectric tests of LogManager's two outputs: logcat, read back through ShadowLog, and the log
 * files. Setup hands in the Context, releases LogManager and deletes every file in the log folder,
 * and each test releases again afterwards. Tests call release before reading files, since the
 * earlier buffer test shows lines reach disk only once flushed. logDir finds the folder by reading
 * LogManager's private static config through reflection.
 */
package com.tencent.open.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import com.tencent.open.utils.e;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    @Before
    public void handInContext() throws Exception {
        e.a(RuntimeEnvironment.getApplication());
        // Release comes first and the folder is emptied after it, so each test starts with no log
        // files.
        LogManager.release();
        File[] files = logDir().listFiles();
        // listFiles returns null when the folder does not exist yet, and the loop then does
        // nothing.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    @After
    public void release() {
        LogManager.release();
    }

    /** The folder the log files go to, chosen once when LogManager loaded. */
    private static File logDir() throws Exception {
        Field config = LogManager.class.getDeclaredField("config");
        config.setAccessible(true);
        // config is static, so get is passed null.
        return ((LogFileConfig) config.get(null)).getDir();
    }

    private static String logFiles() throws Exception {
        StringBuilder text = new StringBuilder();
        File[] files = logDir().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // Files are read in listFiles order, which is unspecified, so the assertions only
            // search the joined text.
            text.append(new String(Files.readAllBytes(files[i].toPath()), "UTF-8"));
        }
        return text.toString();
    }

    @Test
    public void infoReachesLogcatAndTheLogFile() throws Exception {
        LogManager.info("T", "hello");
        // release is expected to push the buffered line to the file.
        LogManager.release();

        // storagePath ends in a separator, so its last character is dropped before it is compared
        // with the folder path.
        assertTrue(logDir().getPath().endsWith(LogConfig.storagePath.substring(0, LogConfig.storagePath.length() - 1)));
        // The expected line is a level letter, a slash, a timestamp with milliseconds, then
        // [thread][tag], the message and a newline.
        String line = "I/\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\["
                + Pattern.quote(Thread.currentThread().getName()) + "\\]\\[T\\] hello\n";
        assertTrue(logFiles(), Pattern.compile(line).matcher(logFiles()).find());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("T").get(0);
        assertEquals(Log.INFO, item.type);
        assertEquals("hello", item.msg);
    }

    @Test
    public void levelsOutsideReportIntervalReachLogcatOnly() throws Exception {
        LogManager.debug("T", "debug line");
        LogManager.error("T", "error line", new RuntimeException("boom"));
        LogManager.release();

        String text = logFiles();
        // Debug reaches logcat but not the file. Error reaches both, with its trace under the
        // "Trace: " header.
        assertFalse(text.contains("debug line"));
        assertTrue(text.contains("[T] error line\nTrace: java.lang.RuntimeException: boom"));
        // Two logcat entries are expected, with the debug one first.
        assertEquals(2, ShadowLog.getLogsForTag("T").size());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("T").get(0).type);
    }

    @Test
    public void warnReachesLogcatAndTheFileAtWarnLevel() throws Exception {
        LogManager.warn("T", "warn line", new RuntimeException("careful"));
        LogManager.release();

        // (^|\n) anchors W/ to the start of a line, so a W elsewhere in a line cannot match.
        String line = "(^|\n)W/[^\n]*\\[T\\] warn line\nTrace: java.lang.RuntimeException: careful";
        assertTrue(logFiles(), Pattern.compile(line).matcher(logFiles()).find());
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("T").get(0).type);
    }

    @Test
    public void startupLineIsWrittenOnceAfterEachCreationAndOnlyWithAnAppName() throws Exception {
        // Without a Context there is no app name, so no startup line is logged.
        e.a(null);
        LogManager.info("T", "no app");
        assertTrue(ShadowLog.getLogsForTag("LogManager").isEmpty());

        e.a(RuntimeEnvironment.getApplication());
        LogManager.info("T", "one");
        LogManager.info("T", "two");
        // Two calls after creation give one startup line, and after release the next call logs a
        // second one.
        assertEquals(1, ShadowLog.getLogsForTag("LogManager").size());
        assertEquals("org.robolectric.default log started", ShadowLog.getLogsForTag("LogManager").get(0).msg);

        LogManager.release();
        LogManager.info("T", "three");
        assertEquals(2, ShadowLog.getLogsForTag("LogManager").size());
    }

    @Test
    public void nextCallAfterReleaseWritesToTheFileAgain() throws Exception {
        LogManager.info("T", "before");
        LogManager.release();
        LogManager.info("T", "after");
        LogManager.release();

        String text = logFiles();
        assertTrue(text.contains("[T] before\n"));
        assertTrue(text.contains("[T] after\n"));
    }

    @Test
    public void aFullBufferReachesTheFileBeforeRelease() throws Exception {
        LogManager.info("T", "buffered");
        // One short line stays in the buffer, so the files are still empty.
        assertEquals("", logFiles());

        // A message of blockSize characters is expected to fill the buffer by itself, flushing the
        // earlier line along with it.
        char[] longMessage = new char[LogConfig.blockSize];
        Arrays.fill(longMessage, 'x');
        LogManager.info("T", new String(longMessage));
        assertTrue(logFiles().contains("[T] buffered\n"));
    }

    @Test
    public void externalStorageIsChosenOnlyWhenMountedWithMoreThanMaxSizeFree() {
        File files = new File(RuntimeEnvironment.getApplication().getFilesDir(), LogConfig.storagePath);
        File external = new File(Environment.getExternalStorageDirectory(), LogConfig.storagePath);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Integer division rounds down, so blocks times BLOCK_SIZE is at most maxSizeBytes, while
        // blocks + 1 blocks exceed it.
        int blocks = (int) (LogConfig.maxSizeBytes / ShadowStatFs.BLOCK_SIZE);

        // There is enough space, but the storage is not yet set to mounted, so the files folder is
        // expected.
        ShadowStatFs.registerStats(path, 100000, blocks + 1, blocks + 1);
        assertEquals(files, LogManager.getLogDir());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted with more than maxSizeBytes available, so external storage is expected.
        assertEquals(external, LogManager.getLogDir());

        // Available space is no more than maxSizeBytes, so the files folder is expected again.
        ShadowStatFs.registerStats(path, 100000, blocks, blocks);
        assertEquals(files, LogManager.getLogDir());
    }
}
