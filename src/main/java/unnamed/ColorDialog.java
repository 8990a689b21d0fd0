package unnamed;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public class ColorDialog extends DialogFragment {

    public interface Callback {
        void onColorSelected(DialogFragment dialog, int color);
    }

    public static void show(FragmentActivity activity, int tag) {
    }

    public static void show(FragmentActivity activity, int tag, int color) {
    }
}
