// Small working replacement for OkGo 3.x's model.Progress (library not served): how far a download has got.
package com.lzy.okgo.model;

public class Progress {
    /** 0..1; stays 0 while the server gives no length. */
    public float fraction;
    public long currentSize;
    /** -1 when the server gives no length. */
    public long totalSize;
    public String filePath;
}
