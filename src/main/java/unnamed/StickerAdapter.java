package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The sticker picker's grid: one picture per sticker, on a grey ground while it is selected.
 */
public class StickerAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<StickerItem> items;

    public StickerAdapter(Context context, ArrayList<StickerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
        image.setImageResource(items.get(position).getResourceId());
        image.setBackgroundColor(items.get(position).selected ? 0xFFBDBDBD : 0);
        return image;
    }
}
