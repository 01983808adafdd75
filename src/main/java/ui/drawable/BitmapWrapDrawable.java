/*
 * Drawable that draws one bitmap at the canvas origin with a dithering, filtering Paint; alpha and
 * colour filter are applied to that Paint, and the size reported is the bitmap's size captured at
 * construction.
 */
package ui.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draw the bitmap with transparent
 */
public class BitmapWrapDrawable extends Drawable {
    // Bitmap implied with Drawable
    public Bitmap bitmap;

    // Bitmap width and height
    public int width;
    public int height;

    // Paint to draw with Canvas and set the transparent of image
    public Paint paint;

    /**
     * Set the Bitmap and init width and height
     */
    public BitmapWrapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;

        // A null bitmap gives a 0 by 0 size and draw does nothing; the size is not updated if the
        // public bitmap field is replaced later.
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = this.bitmap.getHeight();
        } else {
            width = height = 0;
        }
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // Recycled bitmaps are skipped, as drawing one throws.
        if (bitmap != null && !bitmap.isRecycled()) {
            // Drawn at 0,0 at natural size, ignoring getBounds, so setBounds neither moves nor
            // scales it.
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    @Override
    public int getMinimumHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the bitmap holds.
        return PixelFormat.TRANSLUCENT;
    }
}
