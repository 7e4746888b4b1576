// Small working replacement for Blankj utilcode's SpanUtils (served builds are AndroidX): appends text, line breaks and vertically aligned images; setForegroundColor colours the last appended text.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

/**
 * Builds styled text with only appends, line breaks, aligned images and foreground colour in this
 * stub, unlike utilcode's SpanUtils, which also offers size, style, background, click and other
 * spans.
 */
public final class SpanUtils {
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart;

    public SpanUtils append(CharSequence text) {
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils appendLine() {
        lastStart = builder.length();
        builder.append(System.getProperty("line.separator"));
        return this;
    }

    public SpanUtils appendImage(int resourceId, int align) {
        lastStart = builder.length();
        builder.append("<img>");
        Drawable drawable = getApp().getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        builder.setSpan(new AlignedImageSpan(drawable, align), lastStart, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), lastStart, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    /** The running Application, as utilcode finds it when it was not handed one. */
    private static Context getApp() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running Application", e);
        }
    }

    private static final class AlignedImageSpan extends ReplacementSpan {
        private final Drawable drawable;
        private final int align;

        AlignedImageSpan(Drawable drawable, int align) {
            this.drawable = drawable;
            this.align = align;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            int height = drawable.getBounds().height();
            if (fm != null) {
                Paint.FontMetricsInt font = paint.getFontMetricsInt();
                int fontHeight = font.descent - font.ascent;
                if (height > fontHeight) {
                    // Grow the line so the image fits, centred on the text.
                    int extra = (height - fontHeight) / 2;
                    fm.ascent = fm.top = font.ascent - extra;
                    fm.descent = fm.bottom = font.descent + (height - fontHeight - extra);
                } else {
                    fm.ascent = font.ascent;
                    fm.descent = font.descent;
                    fm.top = font.top;
                    fm.bottom = font.bottom;
                }
            }
            return drawable.getBounds().right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            int height = drawable.getBounds().height();
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            float transY;
            switch (align) {
                case ALIGN_TOP:
                    transY = top;
                    break;
                case ALIGN_CENTER:
                    transY = y + (font.descent + font.ascent) / 2f - height / 2f;
                    break;
                case ALIGN_BASELINE:
                    transY = y - height;
                    break;
                default:
                    transY = bottom - height;
                    break;
            }
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
