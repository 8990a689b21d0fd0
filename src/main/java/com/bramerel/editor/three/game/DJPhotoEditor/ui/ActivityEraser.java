package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class ActivityEraser extends AppCompatActivity {
    public Canvas drawingCanvas;
    public Bitmap originalBitmap, editedBitmap, outputBitmap;
    public View drawingView, undoButton, redoButton;
    public boolean hasEdits;

    public void clearHistory() {
    }
}
