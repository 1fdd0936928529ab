// Stand-in for the Spanny library (com.binaryfork:spanny), which no registry here serves.
// Only the members the app calls: a SpannableStringBuilder whose appends and findAndSpan really span.
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanny extends SpannableStringBuilder {

    private static final int FLAG = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    /** The text with every span set over its whole length. */
    public Spanny(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            setSpan(span, 0, length());
        }
    }

    /** Appends text and sets every span over the appended part only. */
    public Spanny append(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length());
        }
        return this;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /** Sets a new span from getSpan over every occurrence of textToSpan. */
    public Spanny findAndSpan(CharSequence textToSpan, GetSpan getSpan) {
        String whole = toString();
        String part = textToSpan.toString();
        if (part.isEmpty()) {
            return this;
        }
        int index = whole.indexOf(part);
        while (index != -1) {
            setSpan(getSpan.getSpan(), index, index + part.length());
            index = whole.indexOf(part, index + part.length());
        }
        return this;
    }

    private void setSpan(Object span, int start, int end) {
        setSpan(span, start, end, FLAG);
    }

    /** Makes a new span object for each occurrence, as one span object can mark one range only. */
    public interface GetSpan {
        Object getSpan();
    }
}
