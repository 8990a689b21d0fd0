package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * A key that CacheKeyHasher hashes: it writes its identifying bytes into the digest. Equal keys
 * must be equal objects with equal hash codes, as the hasher memoises by key.
 */
public interface CacheKey {
    void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
