package validation;

/**
 * An interface representing an atomic unit of UI. Exposes an API which allows validating
 * the associated view and returning a result indicating whether or not the view is valid in
 * its current state
 * <br>
 */
public interface Validatable {
    
    /**
     * Validates the <code>Validatable</code> and returns the result of the operation
     *
     * @return the result of the validation operation
     */
    public ValidationResult validate();

}
