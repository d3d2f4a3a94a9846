/*
 * Static setters that assign the three injected fields of a SignInFragment directly, which is why
 * those fields are package-visible rather than private.
 */
package com.elbelia.fjb.features.signin;

import app.core.TopicSubscriber;
import app.core.UserPreferences;

public final class SignInFragment_MembersInjector {
  public static void injectTopicSubscriber(SignInFragment instance, TopicSubscriber topicSubscriber) {
    instance.topicSubscriber = topicSubscriber;
  }

  public static void injectPreferences(SignInFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(SignInFragment instance, SignInPresenter presenter) {
    instance.presenter = presenter;
  }
}
