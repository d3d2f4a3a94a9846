package validation;

/**
 * A simple interface representing a validation rule. An instance created from a
 * class implementing this interface can be used when creating a new <code>Validatable</code>.
 * Note that a Validator should include all necessary checks to prevent an error such as
 * a <code>NullPointerException</code> from occurring when trying to access/alter the interior
 * of the input passed to <code>check()</code>
 * <br>
 */
public interface Validator<T> {
    
    /**
     * Validates the requirement that the input conforms to the data model represented by the
     * current instance of <code>Validatable</code>
     *
     * @param input the object whose validity should be checked
     * @return a <code>ValidationResult</code> with the valid flag set to <code>true</code> if the given
     *         entry matches the data model represented by this <code>Validatable</code>, otherwise, a <code>ValidationResult</code>
     *         with the valid flag set to <code>false</code>
     */
    public ValidationResult check(T input);

}
