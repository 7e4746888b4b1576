// Stand-in for the Tencent X5 WebSettings (outside SDK, not rebuilt): hands each setting on to the inner android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setDefaultFontSize(int size) {
        settings.setDefaultFontSize(size);
    }

    public void setTextSize(TextSize size) {
        settings.setTextZoom(size.percent);
    }

    /**
     * Only SINGLE_COLUMN here; X5's LayoutAlgorithm also has NORMAL and NARROW_COLUMNS.
     */
    public enum LayoutAlgorithm {
        SINGLE_COLUMN
    }

    /**
     * Only LARGEST here; X5 also has SMALLEST to LARGER.
     */
    public enum TextSize {
        LARGEST(200);

        final int percent;

        TextSize(int percent) {
            this.percent = percent;
        }
    }
}
