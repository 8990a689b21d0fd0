/*
 * Each item is a drawable resource id shown in a new ImageView, and a cell's position is the
 * effect number that the effect listener applies.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the editor's effect thumbnails (drawable ids) in its effect list.
 */
public class EffectAdapter extends ArrayAdapter<Integer> {

    public EffectAdapter(Context context, ArrayList<Integer> ids) {
        super(context, 0, ids);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call creates a new view; the Integer item is unboxed
        // into the resource id.
        ImageView view = new ImageView(getContext());
        view.setImageResource(getItem(position));
        return view;
    }
}
