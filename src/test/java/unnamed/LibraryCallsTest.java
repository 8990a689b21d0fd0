/*
 * Robolectric tests for helpers in the unnamed package. They cover the memoised key hasher, view
 * bounds as JSON, child traversal in index or Z order, root-view collection from ViewRegistry and
 * InputDialog's positive-button rules. The seen list is shared within each test: the collect
 * visitor adds each visited view's tag, or the view itself if untagged, so a test can compare the
 * visit order.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and an empty
     * seen list.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ArrayList<Object> seen = new ArrayList<>();
    final ViewTraverser.ViewVisitor collect = new ViewTraverser.ViewVisitor() {
        public void visit(View v, ViewTraverser t, JSONObject parent) {
            seen.add(v.getTag() != null ? v.getTag() : v);
        }
    };

    @Test
    public void hashKeyIsMemoisedSha256Hex() {
        CacheKey key = new CacheKey() {
            // Records each call so the test can count how often the digest was fed.
            public void updateDigest(MessageDigest md) { seen.add(md); md.update("abc".getBytes()); }
        };
        CacheKeyHasher hasher = new CacheKeyHasher();
        String hex = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        assertEquals(hex, hasher.hashKey(key));
        assertEquals(hex, hasher.hashKey(key));
        // One call across two hashKey calls shows that the second result came from the hasher's
        // cache.
        assertEquals(1, seen.size());
    }

    @Test
    public void boundsOfLaidOutView() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(40, 30);
        lp.setMargins(10, 20, 0, 0);
        View child = new View(activity);
        activity.setContentView(child, lp);
        shadowOf(Looper.getMainLooper()).idle();
        // Margins 10 and 20 give x and y; the 40 by 30 layout params give w and h.
        assertEquals("{\"x\":10,\"y\":20,\"w\":40,\"h\":30}", new ViewTreeTraverser().describeBounds(child).toString());
    }

    @Test
    public void childrenByIndexOrZ() {
        FrameLayout group = new FrameLayout(activity);
        // Tags are insertion indexes 0 to 3 with Z values 2, 0, 2 and 1. Index order gives
        // 0,1,2,3, and Z order gives 1 (z 0), 3 (z 1), then 0 and 2 (both z 2) in insertion order.
        for (float z : new float[] {2, 0, 2, 1}) {
            View child = new View(activity);
            child.setZ(z);
            child.setTag(group.getChildCount());
            group.addView(child);
        }
        new ViewTreeTraverser().traverseChildren(group, null, collect, false);
        new ViewTreeTraverser().traverseChildren(group, null, collect, true);
        assertEquals(Arrays.asList(0, 1, 2, 3, 1, 3, 0, 2), seen);
    }

    @Test
    public void rootViewsOfTrackedViewsByZ() {
        Dialog dialog = new Dialog(activity);
        View inDlg = new View(activity), a = new View(activity);
        dialog.setContentView(inDlg);
        dialog.show();
        // Setting the dialog's decor view to Z -1 makes it sort before the activity's decor view.
        dialog.getWindow().getDecorView().setZ(-1);
        activity.setContentView(a);
        // Tracks a, an unattached view, the dialog content and a's parent, yet only two decor
        // views are expected. The unattached view must add nothing, and a and its parent must
        // share one root.
        for (View v : new View[] {a, new View(activity), inDlg, (View) a.getParent()}) {
            ViewRegistry.getInstance().track(v);
        }
        new RootViewCollector(null).traverseChildren(null, null, collect, false);
        assertEquals(Arrays.asList(dialog.getWindow().getDecorView(), activity.getWindow().getDecorView()), seen);
    }

    @Test
    public void inputDialogPositiveAndCallback() {
        InputDialog.Builder b = new InputDialog.Builder(activity);
        // Every text change reaches the callback, hence a, empty and c before the click adds c
        // once more.
        b.alwaysCallInputCallback = true;
        b.inputCallback = new InputDialog.InputCallback() {
            public void onInput(InputDialog dialog, CharSequence input) { seen.add(input.toString()); }
        };
        InputDialog d = b.show();
        View positive = d.getActionButton(DialogButton.POSITIVE);
        // The positive button starts disabled for empty input and then follows whether the text is
        // empty.
        assertFalse(positive.isEnabled());
        d.input.setText("a");
        assertTrue(positive.isEnabled());
        d.input.setText("");
        assertFalse(positive.isEnabled());
        d.input.setText("c");
        positive.performClick();
        assertEquals(Arrays.asList("a", "", "c", "c"), seen);
        assertFalse(d.isShowing());
        b.allowEmptyInput = true;
        // allowEmptyInput enables the positive button even when the input is empty.
        assertTrue(b.show().getActionButton(DialogButton.POSITIVE).isEnabled());
    }
}
