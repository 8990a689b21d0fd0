package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A view held by ViewRegistry, weakly so the registry keeps no screen alive.
 */
public class TrackedView {
    public final WeakReference<View> view;

    public TrackedView(View view) {
        this.view = new WeakReference<>(view);
    }

    public View getView() {
        return view.get();
    }
}
