package validation;

/**
 * A <code>ValidatableListener</code> which simplifies the interface by requiring implementers to
 * simply populate the <code>onValidated</code> method. The ValidationResult in the callback will
 * be null when the Validatable is first attached.
 */
public abstract class AbstractValidatableListener implements ValidatableListener {

    @Override
    public void onAttached(Validatable source, ValidationResult result) {
        // The result is whatever the source holds at attach time. That is null before the source's
        // first validation.
        onValidated(source, result);
    }

    @Override
    public void onResultChanged(Validatable source, ValidationResult oldResult, ValidationResult newResult) {
        // Only the new result is forwarded. Implementers cannot tell a change from the first
        // attach.
        onValidated(source, newResult);
    }

    /**
     * @param source the Validatable which triggered the callback
     * @param result the ValidationResult from the Validatable
     */
    public abstract void onValidated(Validatable source, ValidationResult result);

}
