package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture with a crop frame over it, kept in picture pixels. A drag from near the
 * frame's bottom-right corner resizes it; a drag inside it moves it.
 */
public class CropView extends ImageView {
    public Bitmap bitmap;
    public final RectF frame = new RectF();
    public final Paint paint = new Paint();
    public float lastX, lastY;
    public boolean resizing, moving;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
    }

    /** Shows the picture with the frame around all of it. */
    public void setPicture(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** The part of the picture inside the frame. */
    public Bitmap crop() {
        return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF shown = new RectF();
        getImageMatrix().mapRect(shown, frame);
        canvas.drawRect(shown, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The finger in picture pixels; a 40-pixel touch radius on screen is also the least size.
        Matrix toPicture = new Matrix();
        getImageMatrix().invert(toPicture);
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        float x = point[0], y = point[1], slop = toPicture.mapRadius(40);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            resizing = Math.abs(x - frame.right) < slop && Math.abs(y - frame.bottom) < slop;
            moving = !resizing && frame.contains(x, y);
        } else if (resizing) {
            frame.right = Math.min(Math.max(x, frame.left + slop), bitmap.getWidth());
            frame.bottom = Math.min(Math.max(y, frame.top + slop), bitmap.getHeight());
        } else if (moving) {
            frame.offset(Math.min(Math.max(x - lastX, -frame.left), bitmap.getWidth() - frame.right),
                    Math.min(Math.max(y - lastY, -frame.top), bitmap.getHeight() - frame.bottom));
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
