package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds at most maxSize entries and drops the least recently used one past that.
 */
public class LruMemoryCache<K, V> {
    public final LinkedHashMap<K, V> map;

    public LruMemoryCache(final int maxSize) {
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public V get(K key) {
        return map.get(key);
    }

    public void put(K key, V value) {
        map.put(key, value);
    }
}
