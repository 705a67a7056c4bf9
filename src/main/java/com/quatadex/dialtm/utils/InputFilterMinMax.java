package com.quatadex.dialtm.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through an edit only if the text that results parses as an int within [min, max]. The two
 * bounds may be given in either order.
 */
public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // This joins the existing text and the new input end to end, without looking at the
            // cursor position or at replaced text. For example, typing "5" into "1" is checked as
            // 15. Deletions and a leading "-" fail to parse, so they are rejected.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(min, max, input)) {
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        // Returning an empty string drops the input. Returning null accepts it unchanged.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
