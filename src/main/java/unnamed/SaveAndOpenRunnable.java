/*
 * Compresses the activity's output bitmap to WebP at quality 50, passes the bytes under the
 * "image" extra to a new ActivityFeather, then dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEraser;
import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityFeather;

import java.io.ByteArrayOutputStream;

public class SaveAndOpenRunnable implements Runnable {

	public final ActivityEraser activity;

	public final InputDialog dialog;

	public SaveAndOpenRunnable(ActivityEraser activity, InputDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		activity.outputBitmap.compress(Bitmap.CompressFormat.WEBP, 50, stream);
		byte[] byteArray = stream.toByteArray();
		Intent intent = new Intent(activity.getApplicationContext(), ActivityFeather.class);
		intent.putExtra("image", byteArray);
		activity.startActivity(intent);

		// The dialog is dismissed only after the next activity has been started.
		dialog.dismiss();
	}
}
