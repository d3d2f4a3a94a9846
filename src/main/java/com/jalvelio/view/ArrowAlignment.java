package com.jalvelio.view;

/**
 * Each constant carries a fixed int from 0 to 3 that getAlignment maps back. Renumbering changes
 * what existing ints resolve to.
 */
public enum ArrowAlignment {
  START(0), CENTER(1), END(2), ANCHORED_VIEW(3);

  private final int value;

  ArrowAlignment(int value) {
    this.value = value;
  }

  /**
   * Returns the {@link ArrowAlignment} constant with the specified
   * {@link ArrowAlignment#value}.
   *
   * @param value the value of the {@link ArrowAlignment} constant to return
   *
   * @return the {@link ArrowAlignment} constant
   *
   * @throws java.lang.IllegalArgumentException if there is no {@link ArrowAlignment} constant with
   * the specified {@link ArrowAlignment#value}
   */
  public static ArrowAlignment getAlignment(int value) {
    // Scans all four constants, so an unknown value such as 4 throws rather than returning null.
    for (ArrowAlignment alignment : values()) {
      if (value == alignment.getValue()) {
        return alignment;
      }
    }
    throw new IllegalArgumentException("No matching ArrowAlignment with value: " + value);
  }

  public int getValue() {
    return value;
  }
}
