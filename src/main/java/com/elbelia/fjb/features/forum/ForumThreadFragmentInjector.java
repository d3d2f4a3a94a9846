/*
 * Sets the presenter field directly, which works because the field is package-private and this
 * class is in the same package.
 */
package com.elbelia.fjb.features.forum;

public final class ForumThreadFragmentInjector {
  public static void injectPresenter(ForumThreadFragment instance,
      ForumThreadPresenter presenter) {
    instance.presenter = presenter;
  }

}
