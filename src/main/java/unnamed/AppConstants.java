package unnamed;

import android.graphics.Bitmap;

/**
 * Values that the screens hand on to each other.
 */
public class AppConstants {
    /** The feathered cut-out, set by ActivityFeather and shown by ActivityEdit. */
    public static Bitmap editedBitmap;
    /** 100 while the editor's gallery pick runs through the crop screen. */
    public static int pendingAction;
    /** The last saved picture, written by SaveImageTask and shown by ActivityImageSave. */
    public static String savedImagePath;
}
