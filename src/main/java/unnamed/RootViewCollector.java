/*
 * Treats the distinct root views behind all visible tracked views as the children of a virtual
 * parent. collectRootViews takes the tracked views from the ViewRegistry singleton, keeps the root
 * of each visible one once, and inserts it into a list kept sorted by ascending Z.
 * traverseChildren hands each root to the visitor with the delegate traverser, which handles the
 * levels below.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class RootViewCollector implements ViewTraverser {
    public final ViewTraverser delegate;

    public RootViewCollector(ViewTraverser delegate) {
        this.delegate = delegate;
    }

    public
    @NonNull
    ArrayList<View> collectRootViews() {
        ArrayList<View> result = new ArrayList<>();
        ViewRegistry registry = ViewRegistry.getInstance();
        // With no registry the result is an empty list.
        if (registry != null) {
            Collection<TrackedView> views = registry.getTrackedViews();
            // IdentityHashMap removes duplicates by reference rather than equals, so several views
            // sharing one root yield that root once.
            IdentityHashMap<View, View> rootTracker = new IdentityHashMap<>(views.size() * 2 + 3);
            for (TrackedView wrapper : views) {
                View v = wrapper.getView(), rootView;
                if (v != null && ViewUtils.isVisible(v)) {
                    rootView = v.getRootView();
                    if (rootView != null && !rootTracker.containsKey(rootView)) {
                        rootTracker.put(rootView, rootView);
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }

                // Keep the root views sorted by ascending Z.
                float z = ViewUtils.getZ(rootView);
                int size = result.size();
                // Steps back past roots with greater Z and inserts after the last one with Z less
                // than or equal, so equal Z keeps first-seen order; e.g. existing Zs [0, 2] and a
                // new Z of 1 gives index 1.
                while (size > 0) {
                    View otherView = result.get(size - 1);
                    float otherZ = ViewUtils.getZ(otherView);
                    if (otherZ <= z) {
                        break;
                    }

                    size--;
                }

                result.add(size, rootView);
            }
        }
        return result;
    }

    @Override
    public JSONObject describeBounds(View view) {
        // The virtual parent has no area, so all its bounds are zero.
        return JsonRectBuilder.build(0, 0, 0, 0);
    }

    @Override
    public void traverseChildren(View view, JSONObject parent, ViewTraverser.ViewVisitor visitor, boolean supportsZOrdering) {
        for (View v : collectRootViews()) {
            visitor.visit(v, delegate, parent);
        }
    }
}
