/*
 * Extracts a zip archive into a folder one entry at a time, copying each file through a single
 * shared 8 KB buffer. Before anything is written for an entry, its resolved path is checked
 * against the folder.
 */
package com.dravadex.yunduoketang.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unzips the question-bank download.
 */
public class Zip {

    /**
     * Extracts every entry of zipFile under folderPath, keeping the entries' folders and replacing
     * files already there. An entry that would land outside folderPath fails the whole call.
     */
    public static void unZipFile(File zipFile, String folderPath) throws IOException {
        File folder = new File(folderPath);
        // The trailing separator makes the prefix test exact. With folderPath /data/bank, the
        // target /data/bank2/a.json fails against /data/bank/ even though it starts with
        // /data/bank. An entry resolving to the folder itself also fails.
        String root = folder.getCanonicalPath() + File.separator;
        ZipFile zf = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                // Canonical paths resolve "..", so an entry named ../a.json lands outside root and
                // throws. Entries extracted before it stay on disk.
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Archives need not list a folder entry before its files, so each file creates its
                // own parent folders.
                target.getParentFile().mkdirs();
                InputStream in = zf.getInputStream(entry);
                OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // Both streams close even when a write fails. The ZipFile is closed by the
                    // outer finally.
                    out.close();
                    in.close();
                }
            }
        } finally {
            zf.close();
        }
    }
}
