package com.valmefen.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A triangle filling the right-bottom half of the view (a background shape).
 */
public class RightBottomTriangleView extends LeftBottomTriangleView {

    public RightBottomTriangleView(Context context) {
        super(context);
    }

    public RightBottomTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the tip moves, to the right edge; the rest of the shape comes from
     * LeftBottomTriangleView.
     */
    @Override
    protected float tipX() {
        return getWidth();
    }
}
