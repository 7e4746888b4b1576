// Stand-in for zrq's SpanBuilder Spans (library not served, coordinates unknown): the tree only takes one as styled text, so it is a SpannableStringBuilder.
package com.zrq.spanbuilder;

import android.text.SpannableStringBuilder;

public class Spans extends SpannableStringBuilder {
}
