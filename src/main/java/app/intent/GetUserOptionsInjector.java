/*
 * Sets phonePostRepository directly on a GetUserOptionsIntentService instance; this must run
 * before the service reads that field.
 */
package app.intent;

import app.injection.PhonePostRepository;

import com.elbelia.core.service.GetUserOptionsIntentService;

public final class GetUserOptionsInjector {
  public static void setUserOptions(GetUserOptionsIntentService instance,
      PhonePostRepository phonePostRepository) {
    instance.phonePostRepository = phonePostRepository;
  }
}
