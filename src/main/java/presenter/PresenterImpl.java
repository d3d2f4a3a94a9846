/*
 * An empty implementation; the @Inject constructor lets the injector build it with no arguments.
 */
package presenter;

import javax.inject.Inject;

/**
 * What FeatureModule hands out for {@link Presenter}.
 */
public class PresenterImpl implements Presenter {

    @Inject
    public PresenterImpl() {
    }
}
