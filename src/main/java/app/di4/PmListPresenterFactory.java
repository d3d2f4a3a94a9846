/*
 * Supplies a PrivateMessageListPresenter by taking a PrivateMessageListPresenterImpl from the
 * injected provider and routing it through PresenterBindingModule.bindPmList, which returns the
 * same object typed as the interface. checkNotNull then throws NullPointerException if that object
 * is null.
 */
package app.di4;

import com.elbelia.fjb.features.pm.list.PrivateMessageListPresenter;
import com.elbelia.fjb.features.pm.list.PrivateMessageListPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link PrivateMessageListPresenter} with the implementation
 * of {@link PrivateMessageListPresenterImpl}, bound through {@link PresenterBindingModule}.
 */

public final class PmListPresenterFactory implements Provider<PrivateMessageListPresenter> {

    private final PresenterBindingModule module;
    private final Provider<PrivateMessageListPresenterImpl> provider;

    public PmListPresenterFactory(PresenterBindingModule module, Provider<PrivateMessageListPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public PrivateMessageListPresenter get() {
        // The provider is queried on every call; since bindPmList hands back its argument, the
        // result is exactly the object the provider produced.
        return provideInstance(module, provider.get());
    }

    public static PrivateMessageListPresenter provideInstance(PresenterBindingModule module, PrivateMessageListPresenterImpl presenter) {
        return checkNotNull(module.bindPmList(presenter));
    }

    public static PmListPresenterFactory create(PresenterBindingModule module, final Provider<PrivateMessageListPresenterImpl> provider) {
        return new PmListPresenterFactory(module, provider);
    }
}
