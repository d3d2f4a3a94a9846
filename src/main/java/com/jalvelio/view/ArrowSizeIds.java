package com.jalvelio.view;

/**
 * Resource ids held as raw values.
 */
public final class ArrowSizeIds {
  /**
   * Two consecutive raw ids, valid only while the generated resource numbering stays the same.
   */
  public static final int ID_ONE;
  public static final int ID_TWO;

  static {
    ID_ONE = 2131361855;
    ID_TWO = 2131361856;
  }
}
