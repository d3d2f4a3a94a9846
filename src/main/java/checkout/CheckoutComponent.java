package checkout;

/**
 * What FeatureModule.provideCheckoutComponent hands out for the checkout screens. No screen reads a
 * member of it yet, so it declares none.
 */
public interface CheckoutComponent {
}
