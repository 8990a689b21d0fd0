package unnamed;

/**
 * One sticker of the picker's grid: its picture and whether it is selected.
 */
public class StickerItem {
    public final int resourceId;
    public final boolean selected;

    public StickerItem(int resourceId, boolean selected) {
        this.resourceId = resourceId;
        this.selected = selected;
    }

    public int getResourceId() {
        return resourceId;
    }
}
