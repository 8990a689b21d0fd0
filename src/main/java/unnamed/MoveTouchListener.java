package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class MoveTouchListener implements View.OnTouchListener {
    public boolean draggable;

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
