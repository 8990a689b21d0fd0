/*
 * Resets the eraser to its original image: it clears history, draws the original bitmap onto the
 * drawing canvas, swaps the edited bitmap for a fresh mutable copy of the original, redraws the
 * view, disables undo and redo and clears hasEdits.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEraser;

public class EraserResetListener implements DialogInterface.OnClickListener {

    public final ActivityEraser eraser;
    public EraserResetListener(ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.eraser.clearHistory();
        this.eraser.drawingCanvas.drawBitmap(this.eraser.originalBitmap, 0, 0, null);
        if (this.eraser.editedBitmap != null) {
            // Recycling frees the old bitmap's pixel memory before its reference is dropped.
            this.eraser.editedBitmap.recycle();
            this.eraser.editedBitmap = null;
        }
        this.eraser.editedBitmap = this.eraser.originalBitmap.copy(this.eraser.originalBitmap.getConfig(), true);
        this.eraser.drawingView.invalidate();
        this.eraser.undoButton.setEnabled(false);
        this.eraser.redoButton.setEnabled(false);
        this.eraser.hasEdits = false;
    }
}
