package unnamed;

import android.os.Build;
import android.view.View;

public class ViewUtils {
    /** Shown on screen: visible itself and all its ancestors, and attached to a window. */
    public static boolean isVisible(View view) {
        return view.isShown();
    }

    /** The view's Z; 0 before API 21, which has none. */
    public static float getZ(View view) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? view.getZ() : 0;
    }
}
