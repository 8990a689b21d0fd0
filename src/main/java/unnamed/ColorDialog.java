/*
 * show swaps out any dialog with the same tag and adds the new one in a single transaction,
 * passing the colour to tick in its arguments. onCreateDialog lays COLORS out as a 4-column grid
 * of 48 dp swatches, each carrying its colour in its view tag. A tap dismisses the dialog and
 * hands that colour to the host activity, which must implement Callback or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * A dialog of colour swatches, the selected one ticked. Its fragment tag is the number given to
 * show; a tapped swatch dismisses it and goes to the activity's Callback.
 */
public class ColorDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Twelve colours fill three rows of four.
     */
    public static final int[] COLORS = {Color.WHITE, Color.LTGRAY, Color.GRAY, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, 0xFFFF9800, 0xFF795548};

    public interface Callback {
        void onColorSelected(DialogFragment dialog, int color);
    }

    public static void show(FragmentActivity activity, int tag) {
        // 0 is transparent, which is not in COLORS, so no swatch gets ticked.
        show(activity, tag, 0);
    }

    /** Shows the dialog with color ticked, in place of one already shown with the same tag. */
    public static void show(FragmentActivity activity, int tag, int color) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The fragment tag is the number written as a string, for example "3".
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(tag));
        if (shown != null) {
            transaction.remove(shown);
        }
        ColorDialog dialog = new ColorDialog();
        Bundle args = new Bundle();
        args.putInt("color", color);
        dialog.setArguments(args);
        dialog.show(transaction, String.valueOf(tag));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(4);
        // At a density of 3 each swatch is 144 pixels square.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            TextView swatch = new TextView(getActivity());
            swatch.setBackgroundColor(color);
            swatch.setGravity(Gravity.CENTER);
            // A channel sum above 384, about half of the maximum 765, counts as light and gets
            // black text: yellow sums to 510 and gets black, red sums to 255 and gets white.
            swatch.setTextColor(Color.red(color) + Color.green(color) + Color.blue(color) > 384 ? Color.BLACK : Color.WHITE);
            swatch.setText(color == getArguments().getInt("color") ? "\u2713" : "");
            // The tag holds the colour as an Integer, which onClick unboxes.
            swatch.setTag(color);
            swatch.setOnClickListener(this);
            grid.addView(swatch, size, size);
        }
        return new AlertDialog.Builder(getActivity()).setTitle("Colour").setView(grid).create();
    }

    @Override
    public void onClick(View swatch) {
        dismiss();
        ((Callback) getActivity()).onColorSelected(this, (Integer) swatch.getTag());
    }
}
