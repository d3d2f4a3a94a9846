/*
 * Holds four int ids as public final constants, each assigned once in the static block below.
 */
package com.jalvelio.view;

/**
 * Resource ids held as raw values.
 */
public final class ArrowIds {
  public static final int ID_ONE;
  public static final int ID_TWO;
  public static final int ID_THREE;
  public static final int ID_FOUR;

  static {
    ID_ONE = 2131165738;
    ID_TWO = 2131165739;
    ID_THREE = 2131165740;
    ID_FOUR = 2131165741;
  }
}
