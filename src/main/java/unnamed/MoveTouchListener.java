/*
 * Makes the view it is set on follow the finger's raw screen position, only while draggable is
 * set; otherwise touches are left to others.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on with the finger while draggable.
 */
public class MoveTouchListener implements View.OnTouchListener {
    public boolean draggable;
    public float offsetX, offsetY;

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!draggable) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps the gap between view and finger so the grab point stays under it: view x 100
            // with finger at 130 gives -30.
            offsetX = view.getX() - event.getRawX();
            offsetY = view.getY() - event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            view.setX(event.getRawX() + offsetX);
            view.setY(event.getRawY() + offsetY);
        }
        return true;
    }
}
