package com.quatadex.dialtm.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through an edit only if the text that results is empty or parses as an int within
 * [min, max]. The two bounds may be given in either order.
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
            // The text as it would stand after the edit: the new input replaces dest's dstart to
            // dend. Clearing the field is let through; a leading "-" fails to parse and is
            // rejected.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty() || isInRange(min, max, Integer.parseInt(result))) {
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        // Returning the replaced text keeps the field as it was. Returning null accepts the edit.
        return dest.subSequence(dstart, dend);
    }

    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
