/*
 * Assigns the injected preferences field of OnboardingFragment directly.
 */
package com.elbelia.fjb.features.onboarding;

import app.core.UserPreferences;

public final class OnboardingFragmentInjector {
  public static void injectPreferences(OnboardingFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
