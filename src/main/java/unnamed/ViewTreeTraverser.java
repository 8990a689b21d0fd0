package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * {@link ViewTraverser} that walks a standard android view hierarchy, optionally ordered by Z.
 */
public class ViewTreeTraverser implements ViewTraverser {
    /**
     * Reused by every describeBounds call instead of allocating a new array each time.
     */
    public final int[] location = new int[2];

    /**
     * Provides the size and position of a view on the screen in screen coordinates.
     *
     * @param view view to return the size and position for
     * @return JSONObject with the x,y,w,h properties populated.
     */
    @Override
    public JSONObject describeBounds(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        int x = this.location[0];
        int y = this.location[1];
        return JsonRectBuilder.build(x, y, width, height);
    }

    /**
     * Traverse the children of {@code parentView}, using the supplied
     * {@link ViewTraverser.ViewVisitor} to inspect each child.
     */
    @Override
    public void traverseChildren(View parentView, JSONObject parentObject, ViewTraverser.ViewVisitor visitor, boolean supportsZ) {
        // Loop through the children.
        if (!(parentView instanceof ViewGroup)) {
            // A view that is not a ViewGroup has no children, so the visitor is never called.
            return;
        }

        ViewGroup group = (ViewGroup) parentView;
        // View.getZ exists only from API 21; older devices fall back to child index order.
        if (supportsZ && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.traverseByZ(group, parentObject, visitor);
        } else {
            this.traverseChildren(group, parentObject, visitor);
        }
    }

    /**
     * Visits children in index order.
     */
    public final void traverseChildren(ViewGroup parentView, JSONObject parentObject, ViewTraverser.ViewVisitor visitor) {
        for (int j = 0; j < parentView.getChildCount(); ++j) {
            View child = parentView.getChildAt(j);
            visitor.visit(child, this, parentObject);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void traverseByZ(ViewGroup parentView, JSONObject parentObject, ViewTraverser.ViewVisitor visitor) {
        // Float keys: only exactly equal Z values share a layer. Float.equals treats 0.0f and
        // -0.0f as different keys.
        HashMap<Float, ArrayList<View>> zLayers = new HashMap<>();

        // Group the views by their Z value.
        for (int j = 0; j < parentView.getChildCount(); ++j) {
            View child = parentView.getChildAt(j);
            ArrayList<View> layer = zLayers.get(child.getZ());
            if (layer == null) {
                layer = new ArrayList<>();
                zLayers.put(child.getZ(), layer);
            }

            // Inside a layer, children keep their index order.
            layer.add(child);
        }

        // Sort the Z layers in ascending order.
        ArrayList<Float> zKeys = new ArrayList<>(zLayers.keySet());
        // Float.compareTo puts -0.0 before 0.0. Example: child Zs [2, 0, 2, 1] visit in child
        // order 2nd, 4th, 1st, 3rd.
        Collections.sort(zKeys);

        // Visit the views layer by layer, from lowest to highest Z.
        Iterator<Float> iterator = zKeys.iterator();
        while (iterator.hasNext()) {
            ArrayList<View> layer = zLayers.get(iterator.next());
            for (View view : layer) {
                visitor.visit(view, this, parentObject);
            }
        }
    }
}
