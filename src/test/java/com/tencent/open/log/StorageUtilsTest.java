/*
 * Robolectric tests of StorageUtils' SD-card mount check, its space report and its flag helper.
 * Storage state and sizes are set through ShadowEnvironment and ShadowStatFs.
 */
package com.tencent.open.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {

    @Test
    public void mountedSdCardReportsItsSpace() {
        File dir = Environment.getExternalStorageDirectory();
        // Read-only is expected to count as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        // 1000000 total blocks, 800 free and 700 available. The info is expected to report the 700
        // available blocks, not the 800 free ones, each multiplied by BLOCK_SIZE.
        ShadowStatFs.registerStats(dir, 1000000, 800, 700);

        assertTrue(StorageUtils.SdCard.isMounted());
        StorageUtils.StorageInfo info = StorageUtils.SdCard.getSdCardInfo();
        assertEquals(dir, info.getDir());
        assertEquals(1000000L * ShadowStatFs.BLOCK_SIZE, info.getTotalBytes());
        assertEquals(700L * ShadowStatFs.BLOCK_SIZE, info.getAvailableBytes());
        assertEquals(dir.getAbsolutePath() + ": " + 700L * ShadowStatFs.BLOCK_SIZE + " of "
                + 1000000L * ShadowStatFs.BLOCK_SIZE + " bytes free", info.toString());
    }

    @Test
    public void sdCardInfoIsNullWhenNotMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);

        assertFalse(StorageUtils.SdCard.isMounted());
        assertNull(StorageUtils.SdCard.getSdCardInfo());
    }

    @Test
    public void hasFlagNeedsEveryBit() {
        // 60 is binary 111100. Bit 4 is set, so 4 holds; bit 2 is clear, so 2 fails. 6 (4|2) fails
        // because bit 2 is missing, and 0 asks for no bits, so it holds.
        assertTrue(StorageUtils.FlagUtils.hasFlag(60, 4));
        assertFalse(StorageUtils.FlagUtils.hasFlag(60, 2));
        assertFalse(StorageUtils.FlagUtils.hasFlag(60, 6));
        assertTrue(StorageUtils.FlagUtils.hasFlag(60, 0));
    }
}
