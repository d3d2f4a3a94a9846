/*
 * Supplies a NotificationSummaryPresenter by asking the injected provider for a
 * NotificationSummaryPresenterImpl and passing it to FeatureModule.bindNotificationSummary.
 * Neither the factory nor provideInstance caches, so instance reuse is decided by the provider
 * alone.
 */
package app.di4;

import com.elbelia.fjb.features.notification.summary.NotificationSummaryPresenter;
import com.elbelia.fjb.features.notification.summary.NotificationSummaryPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link NotificationSummaryPresenter} with the implementation
 * of {@link NotificationSummaryPresenterImpl}, bound through {@link FeatureModule}.
 */

public final class NotificationSummaryPresenterFactory implements Provider<NotificationSummaryPresenter> {

    private final FeatureModule module;
    private final Provider<NotificationSummaryPresenterImpl> provider;

    public NotificationSummaryPresenterFactory(FeatureModule module, Provider<NotificationSummaryPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public NotificationSummaryPresenter get() {
        return provideInstance(module, provider.get());
    }

    public static NotificationSummaryPresenter provideInstance(FeatureModule module, NotificationSummaryPresenterImpl presenter) {
        // checkNotNull guarantees a non-null return: a null binding throws NullPointerException
        // rather than reaching the caller.
        return checkNotNull(module.bindNotificationSummary(presenter));
    }

    public static NotificationSummaryPresenterFactory create(FeatureModule module, Provider<NotificationSummaryPresenterImpl> provider){
        // Equivalent to the public constructor; no argument is checked here, so a null module or
        // provider fails only later, inside get().
        return new NotificationSummaryPresenterFactory(module, provider);
    }

}
