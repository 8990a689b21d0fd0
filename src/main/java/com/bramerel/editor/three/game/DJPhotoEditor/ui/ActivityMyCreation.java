package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import unnamed.AppConstants;

/**
 * Lists the pictures saved under external storage/<app_name>/, newest first (their names are
 * yyyyMMdd_HHmmss), or says there are none. A tap opens the share screen on one.
 */
public class ActivityMyCreation extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public File directory;
    public String[] names;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        directory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        names = directory.list((dir, name) -> name.endsWith(".png"));
        // The folder is made by the first save, so before it there is no list.
        if (names == null) {
            names = new String[0];
        }
        Arrays.sort(names, Collections.reverseOrder());
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setEmptyView(findViewById(R.id.empty));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppConstants.savedImagePath = new File(directory, names[position]).getAbsolutePath();
        startActivity(new Intent(this, ActivityImageSave.class));
    }
}
