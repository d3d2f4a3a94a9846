/*
 * Supplies an AddPhonePresenter: get() obtains an AddPhonePresenterImpl from the injected provider
 * and returns it as bound by FeatureModule.bindPhoneForm, failing with NullPointerException if the
 * binding is null.
 */
package app.di4;

import com.elbelia.fjb.features.phone.form.AddPhonePresenter;
import com.elbelia.fjb.features.phone.form.AddPhonePresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link AddPhonePresenter} with the implementation
 * of {@link AddPhonePresenterImpl}, bound through {@link FeatureModule}.
 */

public final class PhoneFormPresenterFactory implements Provider<AddPhonePresenter> {

    private final FeatureModule module;
    private final Provider<AddPhonePresenterImpl> provider;

    public PhoneFormPresenterFactory(FeatureModule module, Provider<AddPhonePresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public AddPhonePresenter get() {
        // Fetching from the provider here, not in the constructor, defers building the presenter
        // until it is first requested and repeats that on each request.
        return provideInstance(module, provider.get());
    }

    public static AddPhonePresenter provideInstance(FeatureModule module, AddPhonePresenterImpl presenter) {
        return checkNotNull(module.bindPhoneForm(presenter));
    }

    public static PhoneFormPresenterFactory create(FeatureModule module, Provider<AddPhonePresenterImpl> provider) {
        return new PhoneFormPresenterFactory(module, provider);
    }
}
