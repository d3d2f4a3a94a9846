/*
 * Exposes concrete presenters under their interface types: bindSplash and bindPmList each return
 * their argument as given, with no wrapping, copying or state.
 */
package app.di4;

import com.elbelia.fjb.features.pm.list.PrivateMessageListPresenter;
import com.elbelia.fjb.features.pm.list.PrivateMessageListPresenterImpl;
import com.elbelia.fjb.features.splash.SplashPresenter;
import com.elbelia.fjb.features.splash.SplashPresenterImpl;

public class PresenterBindingModule {

    SplashPresenter bindSplash(SplashPresenterImpl presenter) {
        return presenter;
    }

    PrivateMessageListPresenter bindPmList(PrivateMessageListPresenterImpl presenter) {
        return presenter;
    }

}
