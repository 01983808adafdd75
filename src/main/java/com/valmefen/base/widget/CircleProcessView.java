/*
 * The progress is kept as a percentage clamped to 0–100. Each setter stores its value and calls
 * invalidate, and onDraw redraws both arcs from the current stroke and colours.
 */
package com.valmefen.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: the background circle and, over it from the top clockwise, an arc for the progress in
 * percent.
 */
public class CircleProcessView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int process;
    private float stroke = 10f;
    private int ringColor = Color.LTGRAY;
    private int processColor = Color.GREEN;

    public CircleProcessView(Context context) {
        super(context);
    }

    public CircleProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        // Example: 150 is kept as 100 and -5 as 0.
        this.process = Math.max(0, Math.min(100, process));
        invalidate();
    }

    public void setStroke(float stroke) {
        this.stroke = stroke;
        invalidate();
    }

    public void setColor(int ringColor, int processColor) {
        this.ringColor = ringColor;
        this.processColor = processColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = stroke / 2;
        // Inset by half the stroke so the stroke's outer edge stays inside the view's bounds.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ringColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(processColor);
        // -90 degrees is the top; example: progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * process / 100, false, paint);
    }
}
