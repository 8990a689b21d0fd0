package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The sticker picker's grid: one picture per sticker, on a grey ground while it is selected.
 */
public class StickerAdapter extends ArrayAdapter<StickerItem> {

    public StickerAdapter(Context context, ArrayList<StickerItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        image.setImageResource(getItem(position).getResourceId());
        image.setBackgroundColor(getItem(position).selected ? 0xFFBDBDBD : 0);
        return image;
    }
}
