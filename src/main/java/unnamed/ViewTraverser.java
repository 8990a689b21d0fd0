package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Describes a view's bounds and walks its children, handing each to a visitor.
 */
public interface ViewTraverser {
    JSONObject describeBounds(View view);

    void traverseChildren(View view, JSONObject parent, ViewVisitor visitor, boolean supportsZOrdering);

    /** Implemented by the caller: told of each child, with the traverser to go on with. */
    interface ViewVisitor {
        void visit(View view, ViewTraverser traverser, JSONObject parent);
    }
}
