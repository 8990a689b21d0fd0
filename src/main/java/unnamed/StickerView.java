package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class StickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onSelect();
    }

    public StickerView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
    }

    public void setBitmap(Bitmap bitmap) {
    }

    public void setOperationListener(OperationListener listener) {
    }
}
