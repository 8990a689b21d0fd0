package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BlurHelper {
    public BlurHelper() {
    }

    /**
     * Creates a new NativeBlurProcess on every call, so calls share no state.
     */
    public static Bitmap blur(Bitmap sentBitmap, int shadowBlur) {
        NativeBlurProcess mNativeBlur = new NativeBlurProcess();
        return mNativeBlur.blur(sentBitmap, shadowBlur);
    }
}
