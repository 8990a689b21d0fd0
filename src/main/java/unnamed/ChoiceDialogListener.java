/*
 * Picks the action by the tapped item's label rather than its index, so the item order can change
 * but the labels must match these strings exactly.
 */
package unnamed;

import android.content.DialogInterface;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivitySplash;

/**
 * Handles the splash screen's "Select Option" dialog: camera, gallery or cancel.
 */
public class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final ActivitySplash splash;
    public final CharSequence[] items;

    public ChoiceDialogListener(ActivitySplash splash, CharSequence[] items) {
        this.splash = splash;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // equals runs on the item's own class, so an item matches only if it is a String with the
        // same characters.
        if (items[which].equals("Take Photo")) {
            ActivitySplash.launchCamera(splash);
        } else if (items[which].equals("Choose From Gallery")) {
            ActivitySplash.launchGallery(splash);
        } else if (items[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
