package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import unnamed.AppConstants;
import unnamed.CropView;

/**
 * Shows the picture file named by the "image-path" extra under a crop frame; done keeps the framed
 * part in croppedBitmap. Started for the editor's gallery (pendingAction 100) it returns RESULT_OK,
 * otherwise it goes on to the eraser.
 */
public class ActivityCrop extends AppCompatActivity implements View.OnClickListener {
    public static Bitmap croppedBitmap;
    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("image-path"));
        if (bitmap == null) {
            Toast.makeText(this, "Could not open the picture.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_crop);
        cropView = (CropView) findViewById(R.id.crop_view);
        cropView.setPicture(bitmap);
        findViewById(R.id.btn_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        croppedBitmap = cropView.crop();
        if (AppConstants.pendingAction == 100) {
            AppConstants.pendingAction = 0;
            setResult(RESULT_OK);
            finish();
        } else {
            startActivity(new Intent(this, ActivityEraser.class));
        }
    }
}
