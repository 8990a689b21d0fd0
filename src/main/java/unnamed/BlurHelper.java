/*
 * Blurs a bitmap by handing it and the radius to a new NativeBlurProcess.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BlurHelper {
    public static Bitmap blur(Bitmap bitmap, int radius) {
        return new NativeBlurProcess().blur(bitmap, radius);
    }
}
