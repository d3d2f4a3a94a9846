package validation;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An abstract base class for <code>Validatable</code>s. Implements listener resolution by exposing
 * the addListener/removeListener interface and performing callbacks to the <code>ValidatableListener</code>s
 * whenever a <code>ValidationResult</code> changes. Combines validations when multiple <code>Validator</code>s
 * are registered
 * <br>
 */
public abstract class AbstractValidatable<T> implements RuleValidatable<T> {

    /* Fields */

    /** The current ValidationResult */
    private ValidationResult result;
    /** All registered validators of this validatable */
    private final Set<Validator<T>> validators;
    /** All registered listeners of this validatable */
    private final Set<ValidatableListener> listeners;
    /** Whether or not validation should stop on the first invalid result */
    private final boolean stopOnFirst;

    /* Constructors */

    public AbstractValidatable(boolean stopOnFirst) {
        // Insertion order fixes the message order and, with stopOnFirst, which validators run. A
        // validator added twice runs once.
        validators = new LinkedHashSet<Validator<T>>();
        listeners = new HashSet<ValidatableListener>();
        this.stopOnFirst = stopOnFirst;
    }

    /* Private helpers */

    /**
     * Combines the collection of <code>ValidationResult</code>s into a single resolved result by
     * AND-ing the valid flags and concatenating any associated text
     *
     * @param list the list of valid <code>ValidationResult</code>s obtained from the registered validators
     * @return the combined <code>ValidationResult</code>
     */
    private ValidationResult combine(List<ValidationResult> list) {
        // With no validators the list is empty and the combined result is valid with no message.
        List<String> messages = new ArrayList<String>(list.size());
        boolean success = true;
        String message;
        for (ValidationResult result : list) {
            // Every result is still visited so all messages are collected. Example: valid "" plus
            // invalid "Required" plus invalid "Too short" gives invalid "Required, Too short".
            success &= result.isValid();
            message = result.getMessage();
            if (!StringUtils.isBlank(message))
                messages.add(message);
        }

        return new ValidationResult(success, StringUtils.joinWith(messages, ", "));
    }

    /**
     * Notifies the registered listeners of a change in the current state of this
     * instance
     *
     * @param oldResult the old result
     * @param newResult the new result
     */
    private void notifyListeners(ValidationResult oldResult, ValidationResult newResult) {
        // The live set is iterated, so listeners must not add or remove listeners on this
        // validatable from inside the callback.
        for (ValidatableListener listener : listeners) {
            listener.onResultChanged(this, oldResult, newResult);
        }
    }

    /* Public API methods */

    /**
     * Adds the given <code>ValidatableListener</code> to this validatable's collection of listeners
     *
     * @param listener the listener to add
     */
    public void addListener(ValidatableListener listener) {
        // Receives null before the first validate or after clearResult.
        listeners.add(listener);
        //  Trigger initial state callback
        listener.onAttached(this, result);
    }

    /**
     * Adds the given <code>Validator</code> to the underlying collection
     *
     * @param validator the Validator to add
     */
    public void addValidator(Validator<T> validator) {
        validators.add(validator);
    }

    /**
     * Removes all <code>Validator</code> instances currently registered
     */
    public void clearValidators() {
        validators.clear();
    }

    /**
     * Returns a raw representation of the entity to be validated
     *
     * @return the value of the entity to validate
     */
    public abstract T getValue();

    /** @return the ValidationResult of this validatable */
    public ValidationResult getResult() {
        return result;
    }

    /** @return <code>true</code> if this validatable is currently valid */
    public boolean isValid() {
        return result != null && result.isValid();
    }

    /** @return <code>true</code> if a call to getResult() will return non-null */
    public boolean hasResult() {
        return result != null;
    }

    /**
     * Removes the given <code>ValidatableListener</code> from the underlying data structure
     *
     * @param listener the listener to remove
     */
    public void removeListener(ValidatableListener listener) {
        listeners.remove(listener);
    }

    /**
     * Clears the current ValidationResult from this Validatable, leaving this Validatable's result
     * as null
     */
    public void clearResult() {
        // Only notifies when a result existed, so clearing twice notifies once.
        if (result != null) {
            ValidationResult oldResult = result;
            result = null;
            notifyListeners(oldResult, null);
        }
    }

    /**
     * Returns the id of the entity to validate
     *
     * @return the id of this Validatable
     */
    public abstract int getId();

    /**
     * Performs validation of this <code>Validatable</code>'s entry by calling each underlying
     * <code>Validator</code> object's check() method, passing in its value. If any of the underlying
     * Validators return an invalid result, the entire result will be considered invalid. The validation
     * result will be cached for future access
     *
     * @return a ValidationResult indicating whether or not this entry is valid
     */
    @Override
    public ValidationResult validate() {
        List<ValidationResult> list = new ArrayList<ValidationResult>(validators.size());
        ValidationResult result;
        for (Validator<T> validator : validators) {
            //  Obtain the current value from the implementing class
            result = validator.check(getValue());
            list.add(result);
            // Later validators are skipped, and their messages are absent from the combined
            // result.
            if (stopOnFirst && !result.isValid()) break;
        }

        result = combine(list);
        //  Only set the result and notify listeners if the results changed
        if (!result.equals(this.result)) {
            ValidationResult oldResult = this.result;
            this.result = result;
            notifyListeners(oldResult, result);
        }
        return result;
    }

}
