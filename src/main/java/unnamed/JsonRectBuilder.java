package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRectBuilder {
    /** A JSONObject with the rectangle's x, y, w and h. */
    public static JSONObject build(int x, int y, int w, int h) {
        JSONObject rect = new JSONObject();
        try {
            rect.put("x", x).put("y", y).put("w", w).put("h", h);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rect;
    }
}
