/*
 * Supplies a NotificationListPresenter: each get() pulls a NotificationListPresenterImpl from the
 * injected provider and binds it through FeatureModule.bindNotificationList. The static
 * provideInstance does the same binding for a presenter the caller already holds.
 */
package app.di4;

import com.elbelia.fjb.features.notification.list.NotificationListPresenter;
import com.elbelia.fjb.features.notification.list.NotificationListPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link NotificationListPresenter} with the implementation
 * of {@link NotificationListPresenterImpl}, bound through {@link FeatureModule}.
 */

public final class NotificationListPresenterFactory implements Provider<NotificationListPresenter> {

    private final FeatureModule module;
    private final Provider<NotificationListPresenterImpl> provider;

    public NotificationListPresenterFactory(FeatureModule module, Provider<NotificationListPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public NotificationListPresenter get() {
        // module and provider are final and set once in the constructor; the presenter itself is
        // fetched fresh at this point on every call.
        return provideInstance(module, provider.get());
    }

    public static NotificationListPresenter provideInstance(FeatureModule module, NotificationListPresenterImpl presenter) {
        // Throws NullPointerException via checkNotNull if the binding comes back null.
        return checkNotNull(module.bindNotificationList(presenter));
    }

    public static NotificationListPresenterFactory create(FeatureModule module, Provider<NotificationListPresenterImpl> provider) {
        return new NotificationListPresenterFactory(module, provider);
    }

}
