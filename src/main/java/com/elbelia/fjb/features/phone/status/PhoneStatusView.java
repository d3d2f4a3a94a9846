/*
 * Callbacks the presenter uses to deliver a loaded status, an error, or the end of a load.
 */
package com.elbelia.fjb.features.phone.status;

import com.elbelia.core.data.model.ApiError;

import app.feed.Option;

public interface PhoneStatusView {
  void showStatus(Option status);
  void showError(ApiError error);
  void hideRefreshing();
}
