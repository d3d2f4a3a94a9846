package validation;

/**
 * A ValidatableListener performs a callback based on the current state of the <code>Validatable</code>
 * to which it is registered. This ValidatableListener will be notified whenever the underlying
 * Validatable updates
 * <br>
 */
public interface ValidatableListener {

    /**
     * Perform a callback based on the current state of the given validatable
     *
     * @param source the Validatable which triggered the callback
     * @param result the ValidationResult from the Validatable
     */
    public void onAttached(Validatable source, ValidationResult result);

    /**
     * Perform a callback based on the change in state of the given Validatable
     *
     * @param source the Validatable which triggered the callback
     * @param oldResult the previous ValidationResult from the Validatable
     * @param newResult the new ValidationResult from the Validatable
     */
    public void onResultChanged(Validatable source, ValidationResult oldResult, ValidationResult newResult);

}
