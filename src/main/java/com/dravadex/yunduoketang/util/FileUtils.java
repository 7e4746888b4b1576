/*
 * Formats a byte count with B, KB, MB or GB, choosing the unit by powers of 1024.
 */
package com.dravadex.yunduoketang.util;

import java.text.DecimalFormat;

/**
 * Byte counts for display.
 */
public class FileUtils {

    /**
     * For example 0 gives "0B", 1536 gives "1.50KB", 5 * 1024 * 1024 gives "5.00MB".
     */
    public static String getFileSizeBySize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Negative sizes land here too, e.g. -5 gives "-5B".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        // There is no larger unit: 2^40 bytes gives "1024.00GB".
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }
}
