/*
 * Contract the fragment uses to attach itself as the view, start a status load and cancel it.
 */
package com.elbelia.fjb.features.phone.status;

public interface PhoneStatusPresenter {
  void loadStatus();

  void unsubscribe();

  void attachView(PhoneStatusView view);
}
