/*
 * Contract for objects that write their identity into a digest for disk cache keys and define
 * equality; CHARSET turns strings into bytes.
 */
package image.transform;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Uniquely identify an object . */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
