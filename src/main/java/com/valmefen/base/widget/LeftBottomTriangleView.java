package com.valmefen.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A triangle filling the left-bottom half of the view (a background shape).
 */
public class LeftBottomTriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    {
        // Set in the initializer, so both constructors share it.
        paint.setColor(0xFF30BFA7);
    }

    public LeftBottomTriangleView(Context context) {
        super(context);
    }

    public LeftBottomTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where along the top edge the triangle's upright side stands. */
    protected float tipX() {
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // Corners (tipX, 0), bottom-left and bottom-right; with tipX 0 the right angle is at the
        // bottom-left. Rebuilt each draw, so it follows size changes.
        path.moveTo(tipX(), 0);
        path.lineTo(0, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
