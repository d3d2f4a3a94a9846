package validation;

/** A class which represents an atomic result of an evaluation */
public class ValidationResult {

    private boolean valid;
    private String message;

    /**
     * Constructs a new <code>ValidationResult</code> with the given valid
     * flag and message from an underlying <code>Validatable</code>
     *
     * @param valid <code>true</code> if the current Validatable passed the validate() call
     * @param message the message associated with this result. Should be "" if there is no message
     */
    public ValidationResult(boolean valid, String message) {
        this.valid = valid;
        // Null is stored as "", so getMessage, equals and hashCode never see null.
        this.message = message == null ? "" : message;
    }

    /**
     * Null counts as invalid. Children that have not been validated yet rely on this.
     */
    public static boolean isValid(ValidationResult result) {
        return result != null && result.isValid();
    }

    /**
     * Returns the message associated with this result. If no message was given, this
     * will return "" (the empty String)
     *
     * @return a String message indicating any details as to why validation may have failed
     */
    public String getMessage() {
        return message;
    }

    /** @return <code>true</code> if the associated Validatable passed the validate() call */
    public boolean isValid() {
        return valid;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValidationResult)) return false;

        ValidationResult result = (ValidationResult)o;
        // Both flag and message must match, so a changed message alone counts as a changed result.
        return valid == result.valid && message.equals(result.message);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + (valid ? 1 : 0);
        // Built from the same two fields as equals, so equal results share a hash.
        hash = 31 * hash + message.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return String.format("ValidationResult: {'%s', '%s'}", valid, message);
    }

}
