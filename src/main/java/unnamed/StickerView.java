/*
 * Draws one sticker bitmap through a Matrix that is centred on the view's first size and
 * afterwards changed only by touch. onTouchEvent reads the current corners on each event; on a
 * down press it chooses between delete, scale-and-rotate or move, keeping that choice in scaling
 * and the finger in lastX and lastY for the moves that follow. A bitmap and an OperationListener
 * must be set before the view is laid out or touched, as both are used directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the whole sticker layer: its picture, placed by a Matrix and first centred.
 * While selected it shows a frame, a red delete handle (top left) and a green scale/rotate handle
 * (bottom right). A drag inside the picture moves it; a touch outside it goes to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onSelect();
    }

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius in pixels: 12 density-independent units, so 36 px at density 3.
     */
    public final float radius = 12 * getResources().getDisplayMetrics().density;
    public OperationListener listener;
    public boolean scaling;
    public float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        paint.setStrokeWidth(2);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /** The picture's corners on the view: top left, top right, bottom right, bottom left. */
    public float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the picture only on the first layout, when the old size is 0x0; later size
        // changes keep the user's placement. A 200x100 bitmap in a 1000x500 view is shifted by
        // (400, 200).
        if (oldw == 0 && oldh == 0) {
            matrix.postTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (isSelected()) {
            float[] c = corners();
            paint.setColor(Color.GRAY);
            for (int i = 0; i < 8; i += 2) {
                // Joins each corner to the next, the modulo wrapping the last corner back to the
                // first to close the frame.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], radius, paint);
            paint.setColor(Color.GREEN);
            canvas.drawCircle(c[4], c[5], radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        float[] c = corners();
        // Midpoint of the top-left to bottom-right diagonal, which stays the picture's centre even
        // after rotation.
        float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The delete handle is checked first and only while selected, so it wins over scaling
            // or moving.
            if (isSelected() && Math.hypot(x - c[0], y - c[1]) <= radius) {
                listener.onDelete();
                return true;
            }
            scaling = isSelected() && Math.hypot(x - c[4], y - c[5]) <= radius;
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            float[] p = {x, y};
            inverse.mapPoints(p);
            // Maps the finger back into bitmap pixels so a rotated or scaled picture is hit-tested
            // exactly; returning false lets the touch reach the views beneath.
            if (!scaling && (p[0] < 0 || p[1] < 0 || p[0] > bitmap.getWidth() || p[1] > bitmap.getHeight())) {
                return false;
            }
            listener.onSelect();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scaling) {
            // Scale is the ratio of the finger's distances from the centre, now over before: 150
            // over 100 gives 1.5. The rotation is the change in the finger's angle around that
            // same centre.
            float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
            matrix.postScale(scale, scale, cx, cy);
            matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx)), cx, cy);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
        }
        // Stored after every event, so each move applies only the change since the previous one.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
