package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows each background asset (a path such as "bgs/a.png") as a thumbnail in the editor's list.
 */
public class BackgroundAdapter extends BaseAdapter {
    public final ArrayList<String> paths;
    public final Context context;

    public BackgroundAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        try {
            view.setImageBitmap(BitmapFactory.decodeStream(context.getAssets().open(paths.get(position))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }
}
