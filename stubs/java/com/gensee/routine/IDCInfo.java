// Stand-in for the Gensee live SDK's IDCInfo (outside SDK, not rebuilt): one data-centre line the SDK offers.
package com.gensee.routine;

public class IDCInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
