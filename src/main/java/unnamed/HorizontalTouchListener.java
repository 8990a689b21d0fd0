/*
 * Forwards every touch on the view to the list's gesture detector and reports whether that
 * detector consumed the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bramerel.editor.three.game.DJPhotoEditor.HorizontalListView;

public class HorizontalTouchListener implements View.OnTouchListener {

	public final HorizontalListView list;

	public HorizontalTouchListener(HorizontalListView list) {
		this.list = list;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return HorizontalListView.getGestureDetector(list).onTouchEvent(event);
	}
}
