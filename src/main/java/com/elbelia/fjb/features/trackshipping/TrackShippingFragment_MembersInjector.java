/*
 * Sets the fragment's presenter field directly, so injection needs neither a setter nor a
 * constructor argument.
 */
package com.elbelia.fjb.features.trackshipping;

public final class TrackShippingFragment_MembersInjector {
  public static void injectPresenter(TrackShippingFragment instance, TrackShippingPresenter presenter) {
    instance.presenter = presenter;
  }
}
