/*
 * A plain AppCompatTextView subclass with the constructors for code and XML inflation; it adds no
 * behaviour of its own.
 */
package com.valmefen.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view for numbers (counts, times, calories).
 */
public class DinTextView extends AppCompatTextView {

    public DinTextView(Context context) {
        super(context);
    }

    public DinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
