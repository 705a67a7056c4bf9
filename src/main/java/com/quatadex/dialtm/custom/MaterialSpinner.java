package com.quatadex.dialtm.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Drop-down text field used as a spinner in the layouts. The screens fill it with an ArrayAdapter,
 * preselect with setText(text, false) and open the list with showDropDown().
 */
public class MaterialSpinner extends AppCompatAutoCompleteTextView {

    /**
     * Only the layout-inflation constructor exists, so creating it in code needs an AttributeSet.
     */
    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
