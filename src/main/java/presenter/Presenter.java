package presenter;

/**
 * The plain presenter type that FeatureModule binds to {@link PresenterImpl}.
 */
public interface Presenter {
}
