package checkout;

/**
 * The CheckoutComponent FeatureModule builds anew on every request.
 */
public class CheckoutComponentImpl implements CheckoutComponent {
}
