package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The views that callers track, in the order they were tracked; RootViewCollector reads them.
 */
public class ViewRegistry {
    public static final ViewRegistry instance = new ViewRegistry();
    public final ArrayList<TrackedView> trackedViews = new ArrayList<>();

    public static ViewRegistry getInstance() {
        return instance;
    }

    public void track(View view) {
        trackedViews.add(new TrackedView(view));
    }

    public Collection<TrackedView> getTrackedViews() {
        return trackedViews;
    }
}
