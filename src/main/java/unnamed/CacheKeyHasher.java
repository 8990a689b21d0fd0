/*
 * Turns a CacheKey into a hex SHA-256 string, memoizing results in a 1000-entry LruMemoryCache so
 * repeated keys skip rehashing.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheKeyHasher {

  public final LruMemoryCache<CacheKey, String> cache = new LruMemoryCache<>(1000);

  public String hashKey(CacheKey key) {
    String result;
    synchronized (cache) {
      result = cache.get(key);
    }

    // The lock is not held while hashing, so two threads may hash the same key at once and both
    // store the result.
    if (result == null) {
      try {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        key.updateDigest(messageDigest);
        result = HashUtils.toHex(messageDigest.digest());
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }

      synchronized (cache) {
        cache.put(key, result);
      }
    }

    return result;
  }
}
