/*
 * Assigns the presenter dependency straight into the fragment's field.
 */
package com.elbelia.fjb.features.email.status;

public final class EmailStatusFragment_MembersInjector {

  public static void injectPresenter(EmailStatusFragment fragment, EmailStatusPresenter presenter) {
    fragment.presenter = presenter;
  }

}
