/*
 * A singleton b_2 whose a method writes nothing to the digest, so it adds no bytes to any key it
 * is part of; toString returns a fixed label.
 */
package app.cache.key;

import image.transform.b_2;

import java.security.MessageDigest;

public final class EmptySignature implements b_2 {
  private static final EmptySignature instance = new EmptySignature();

  private EmptySignature() {}

  public static EmptySignature getInstance() {
    return instance;
  }

  @Override public void a(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override public String toString() {
    return "EmptySignature";
  }
}
