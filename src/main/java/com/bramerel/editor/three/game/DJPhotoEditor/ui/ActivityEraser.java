/*
 * Takes the crop screen's static croppedBitmap in onCreate, so that screen must have set it first.
 * It makes two mutable copies: editedBitmap stays unerased as the base for redrawing, and
 * shownBitmap is the one drawingCanvas paints into and the view displays. onTouch erases straight
 * into shownBitmap and commits the path on ACTION_UP. Undo and redo move paths between the two
 * lists and call replay, because CLEAR cannot be reversed in place. Reset goes through
 * EraserResetListener; done runs SaveAndOpenRunnable under a wait dialog.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import java.util.ArrayList;

import unnamed.EraserResetListener;
import unnamed.InputDialog;
import unnamed.SaveAndOpenRunnable;

/**
 * Shows the cropped picture; a finger drag makes it transparent along its path. drawingCanvas
 * draws on the shown copy, and undo and redo replay the kept strokes onto editedBitmap, a clean
 * copy of the original. Done hands the erased picture on to the feather screen.
 */
public class ActivityEraser extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    public Canvas drawingCanvas;
    /**
     * originalBitmap is the crop screen's own bitmap, not a copy; outputBitmap is set only when
     * done is pressed.
     */
    public Bitmap originalBitmap, editedBitmap, outputBitmap, shownBitmap;
    public View drawingView, undoButton, redoButton;
    public boolean hasEdits;
    /**
     * strokes holds the committed strokes, oldest first; undoneStrokes is the redo stack, and a
     * new stroke empties it.
     */
    public ArrayList<Path> strokes = new ArrayList<>(), undoneStrokes = new ArrayList<>();
    public Path stroke;
    public Paint eraserPaint = new Paint();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        originalBitmap = ActivityCrop.croppedBitmap;
        editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        shownBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawingCanvas = new Canvas(shownBitmap);
        // CLEAR makes every pixel under the path fully transparent, whatever the paint's colour.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);

        drawingView = findViewById(R.id.drawing_view);
        ((ImageView) drawingView).setImageBitmap(shownBitmap);
        drawingView.setOnTouchListener(this);
        undoButton = findViewById(R.id.btn_undo);
        redoButton = findViewById(R.id.btn_redo);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        updateButtons();
    }

    /**
     * Empties only the two lists; the bitmaps and button states stay as they are until replay or
     * updateButtons runs.
     */
    public void clearHistory() {
        strokes.clear();
        undoneStrokes.clear();
    }

    public void updateButtons() {
        // Keeping the buttons disabled on empty lists means the undo and redo branches of onClick
        // never call remove(size − 1) on an empty list.
        undoButton.setEnabled(!strokes.isEmpty());
        redoButton.setEnabled(!undoneStrokes.isEmpty());
    }

    /** Draws editedBitmap again and erases the kept strokes from it. */
    public void replay() {
        // Clearing first makes shownBitmap an exact copy of editedBitmap, because drawBitmap
        // blends over old pixels and would leave them showing through any transparent areas.
        shownBitmap.eraseColor(Color.TRANSPARENT);
        drawingCanvas.drawBitmap(editedBitmap, 0, 0, null);
        for (Path path : strokes) {
            drawingCanvas.drawPath(path, eraserPaint);
        }
        drawingView.invalidate();
        updateButtons();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The finger in picture pixels, and a 30-pixel brush on screen.
        Matrix toPicture = new Matrix();
        ((ImageView) view).getImageMatrix().invert(toPicture);
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stroke = new Path();
            stroke.moveTo(point[0], point[1]);
            // If the picture is shown at half its size, the inverse matrix scales by 2 and the
            // brush becomes 60 picture pixels wide.
            eraserPaint.setStrokeWidth(toPicture.mapRadius(30));
        } else {
            stroke.lineTo(point[0], point[1]);
        }
        // The whole path so far is drawn again on each event; clearing already-cleared pixels
        // changes nothing.
        drawingCanvas.drawPath(stroke, eraserPaint);
        // Only ACTION_UP commits the stroke; any other event, a cancel included, just extends it,
        // and a path left uncommitted is undone by the next replay.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            strokes.add(stroke);
            undoneStrokes.clear();
            hasEdits = true;
            updateButtons();
        }
        view.invalidate();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_undo:
                // The newest stroke moves to the redo stack, and replay rebuilds the picture from
                // the clean copy without it.
                undoneStrokes.add(strokes.remove(strokes.size() - 1));
                replay();
                break;
            case R.id.btn_redo:
                strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
                replay();
                break;
            case R.id.btn_reset:
                new AlertDialog.Builder(this).setMessage("Restore the original picture?")
                        .setPositiveButton("Yes", new EraserResetListener(this))
                        .setNegativeButton("No", null).show();
                break;
            case R.id.btn_done:
                // outputBitmap shares shownBitmap, so later drawing on the canvas would change it
                // too.
                outputBitmap = shownBitmap;
                InputDialog.Builder builder = new InputDialog.Builder(this);
                builder.title = "Please wait...";
                // post runs the runnable on the main thread only after this click handler has
                // returned.
                drawingView.post(new SaveAndOpenRunnable(this, builder.show()));
                break;
        }
    }
}
