/*
 * Requests behind the email status screen, plus attaching and detaching its view.
 */
package com.elbelia.fjb.features.email.status;

public interface EmailStatusPresenter {

  void checkEmailStatus();

  void detach();

  void attachView(EmailStatusView view);

  void loadProfile();

  void resendVerificationChangeEmail();

  void sendVerificationEmail();
}
