package com.tencent.open.log;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.SimpleDateFormat;

import app.strings.StringTable;

public class StorageUtils {

	public static final class FlagUtils {

		/**
		 * True only when every bit of flag is set in mask. For example, hasFlag(60, 4) is true
		 * and hasFlag(60, 2) is false; a flag of 0 is always true.
		 */
		public static final boolean hasFlag(int mask, int flag) {
			return flag == (mask & flag);
		}
	}
	
	public static final class DateFormatFactory {
		
		@SuppressLint("SimpleDateFormat")
		public static SimpleDateFormat create(String pattern) {
			return new SimpleDateFormat(pattern);
		}
		
	}

	/**
	 * 存储信息
	 */
	public static class StorageInfo {
		private File dir;
		private long totalBytes;
		private long availableBytes;

		public static StorageInfo fromDirectory(File dir) {
			StorageInfo info = new StorageInfo();
			info.setDir(dir);
			// The products are computed in long. For example, 1,000,000 blocks of 4096 bytes is
			// 4,096,000,000, which is past the int range.
			StatFs stats = new StatFs(dir.getAbsolutePath());
			long blockSize = stats.getBlockSize();
			long totalBlocks = stats.getBlockCount();
			long availableBlocks = stats.getAvailableBlocks();
			info.setTotalBytes(totalBlocks * blockSize);
			info.setAvailableBytes(availableBlocks * blockSize);
			return info;
		}

		public File getDir() {
			return dir;
		}

		/**
		 * @param totalBytes
		 *            The totalBytes to set.
		 */
		public void setTotalBytes(long totalBytes) {
			this.totalBytes = totalBytes;
		}

		/**
		 * @param dir
		 *            The dir to set.
		 */
		public void setDir(File dir) {
			this.dir = dir;
		}

		/**
		 * @return the totalBytes
		 */
		public long getTotalBytes() {
			return totalBytes;
		}

		/**
		 * @param availableBytes
		 *            The availableBytes to set.
		 */
		public void setAvailableBytes(long availableBytes) {
			this.availableBytes = availableBytes;
		}

		/**
		 * @return the availableBytes
		 */
		public long getAvailableBytes() {
			return availableBytes;
		}

		@Override
		public String toString() {
			// Needs dir to be set, since a null dir throws NullPointerException here. The format
			// arguments are path, available bytes and total bytes, in that order.
			return String.format(StringTable.getInfoFormat(), this.getDir().getAbsolutePath(), this.getAvailableBytes(), this.getTotalBytes());
		}
	}

	public static final class SdCard {

		public static boolean isMounted() {
			String state = Environment.getExternalStorageState();
		
			if (StringTable.getFirstAcceptedState().equals(state) || StringTable.getSecondAcceptedState().equals(state)) {
				return true;
			}
			return false;
		}

		/**
		 * Returns null when storage is not in one of the two accepted states, so callers must
		 * check for null.
		 */
		public static StorageInfo getSdCardInfo() {
			if (!isMounted()) {
				return null;
			}
			File dir = Environment.getExternalStorageDirectory();
			return StorageInfo.fromDirectory(dir);
		}

	}
}
