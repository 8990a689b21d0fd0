package unnamed;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;
import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityFeather;

/**
 * Feather screen's save button: hands the picture as shown to the editor and opens it.
 */
public class SaveClickListener implements View.OnClickListener {
    public final ActivityFeather feather;

    public SaveClickListener(ActivityFeather feather) {
        this.feather = feather;
    }

    @Override
    public void onClick(View view) {
        AppConstants.editedBitmap = ((BitmapDrawable) feather.mainImage.getDrawable()).getBitmap();
        feather.startActivity(new Intent(feather, ActivityEdit.class));
    }
}
