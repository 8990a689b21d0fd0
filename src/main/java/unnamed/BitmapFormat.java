/*
 * Bitmap format choices; DEFAULT is PREFER_RGB_565, and ALWAYS_ARGB_8888 is deprecated.
 */
package unnamed;

public enum BitmapFormat {
    @Deprecated
    ALWAYS_ARGB_8888,
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final BitmapFormat DEFAULT = BitmapFormat.PREFER_RGB_565;
}
