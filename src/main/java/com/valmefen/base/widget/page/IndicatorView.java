/*
 * Draws a row of dots centred in the view. The dot at index current gets one colour and all others
 * get another. setIndicatorCount and setCurrentIndicator only store state and invalidate, and
 * onDraw works out every size from the current width and height.
 */
package com.valmefen.base.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots; the current one is drawn in the selected colour.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        this.current = 0;
        invalidate();
    }

    public void setCurrentIndicator(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative count draws nothing.
        if (count <= 0) return;
        // The radius is a quarter of the height, and centres sit one height apart. For example,
        // width 100, height 20 and count 3 give radius 5, step 20, start 30 and centres at 30, 50
        // and 70.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // A current outside 0..count-1 leaves every dot in the unselected colour.
            paint.setColor(i == current ? Color.rgb(0x30, 0xBF, 0xA7) : Color.rgb(0xA4, 0xA4, 0xA4));
            canvas.drawCircle(start + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
