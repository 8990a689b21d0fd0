/*
 * Turns a 40 density-independent-pixel size into real pixels, sizes the bitmap from measureText
 * and the font's ascent and descent, and draws the text in black with everything else left
 * transparent. The result travels through the static textBitmap rather than the result intent.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

/**
 * The text screen: done draws the typed text into textBitmap, just big enough for it, and returns
 * RESULT_OK; the editor adds it as a text sticker. An empty text is refused.
 */
public class ActivityText extends AppCompatActivity implements View.OnClickListener {
    public static Bitmap textBitmap;
    public EditText textInput;
    public ImageView doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        textInput = (EditText) findViewById(R.id.et_text);
        doneButton = (ImageView) findViewById(R.id.iv_done);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String text = textInput.getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter a text", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // At a density of 2 this is 80 pixels.
        paint.setTextSize(40 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so descent − ascent is the full line height; for example, ascent −74
        // and descent 20 give 94 pixels.
        textBitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // The y argument is the baseline; −ascent puts it low enough that the tallest glyphs start
        // at y = 0.
        new Canvas(textBitmap).drawText(text, 0, -metrics.ascent, paint);
        setResult(RESULT_OK);
        finish();
    }
}
