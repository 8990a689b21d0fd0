package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

public class ActivityText extends AppCompatActivity {
    public static Bitmap textBitmap;
}
