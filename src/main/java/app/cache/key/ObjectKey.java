/*
 * Wraps one object as a b_2 key: a feeds the object's toString bytes into the digest, while equals
 * and hashCode delegate to the stored object itself.
 */
package app.cache.key;

import image.transform.b_2;

import java.security.MessageDigest;

import x1.j_2;

/** Uses an Object's toString method to attempt to uniquely identify the object. */
public final class ObjectKey implements b_2 {
  private final Object value;

  public ObjectKey(Object object) {
    // The argument passes through j_2.d before it is stored, and every other method calls methods
    // on the stored value directly.
    this.value = j_2.d(object);
  }

  @Override public void a(MessageDigest messageDigest) {
    messageDigest.update(value.toString().getBytes(a_5));
  }

  @Override public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return value.equals(other.value);
    }
    return false;
  }

  @Override public int hashCode() {
    return value.hashCode();
  }

  @Override public String toString() {
    return "ObjectKey{"
        + "object="
        + value
        + '}';
  }
}
