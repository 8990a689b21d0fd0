/*
 * Each call opens and decodes the asset at that position into a new centre-cropped ImageView.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows each background asset (a path such as "bgs/a.png") as a thumbnail in the editor's list.
 */
public class BackgroundAdapter extends ArrayAdapter<String> {

    public BackgroundAdapter(ArrayList<String> paths, Context context) {
        super(context, 0, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new view and decodes the asset again.
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        try {
            view.setImageBitmap(BitmapFactory.decodeStream(getContext().getAssets().open(getItem(position))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }
}
