package validation;

import app.util.ObjectUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A collection of <code>Validatable</code> instances which provides a single result for all
 * entries contained in it. A result is invalid if any entry is invalid.
 * <br>
 */
public class ValidatableGroup implements Validatable, ValidatableListener {

    /* Enums */

    public static enum MessageMode {
        /** The error message is generated only by the self validatable */
        ALWAYS_USE_SELF,
        /** The error message is generated only by the self validatable when two or more fail */
        USE_SELF_IF_MULTIPLE,
        /** The group will use the first failing sub-validatable's result message */
        USE_FIRST_INVALID_MESSAGE,
        /** The group will concatenate the messages of all failing sub-validatables */
        USE_FIELD_MESSAGES
    }

    /* Fields */

    /** The current ValidationResult */
    private ValidationResult result;
    /** The collection of child Validatables */
    private final Set<AbstractValidatable> validatables;
    /** All registered listeners of this group */
    private final Set<ValidatableListener> listeners;
    /** Cached count of valid elements in the collection */
    private int validCount;
    /** The default message for this ValidatableGroup. Is "" if no default message was given */
    private final String message;
    /** The generation mode of the combined ValidationResult */
    private final MessageMode mode;

    /* Constructors */

    /**
     * Constructs a new <code>ValidatableGroup</code> with no default message and a generation mode
     * of ALWAYS_USE_SELF
     */
    public ValidatableGroup() {
        this("", MessageMode.ALWAYS_USE_SELF);
    }

    /**
     * Constructs a new <code>ValidatableGroup</code> with the given default message and
     * error message composition mode. If the given message is blank, no default message
     * will be applied
     *
     * @param defaultMessage the default error message
     */
    public ValidatableGroup(String defaultMessage, MessageMode mode) {
        // Insertion order decides which child firstInvalidMessage picks and the order of joined
        // messages. Adding the same child twice has no effect.
        validatables = new LinkedHashSet<>();
        listeners = new HashSet<>();

        // Must always equal the number of children whose result is valid. Null results count as
        // invalid.
        validCount = 0;

        //  Save the given default message if it is not blank
        message = StringUtils.isBlank(defaultMessage) ? "" : defaultMessage;
        this.mode = mode;
    }

    /* Private helpers */

    /**
     * Updates this group's results according to the current valid counter
     */
    private void refresh() {
        // The stored result is only replaced, and listeners only notified, when the combined
        // result differs.
        setResult(createResult(validCount));
    }

    /**
     * Builds a message from the messages of all failing validatables, separated by a comma
     *
     * @return the combined message of this group
     */
    private String collectMessages() {
        List<String> messages = new ArrayList<>(validatables.size());
        ValidationResult result;
        for (AbstractValidatable validatable : validatables) {
            result = validatable.getResult();
            if (!isValid(result)) {
                // A child with a null result counts as failing but contributes no message. Blank
                // messages are skipped too.
                if (result != null && !StringUtils.isBlank(result.getMessage()))
                    messages.add(result.getMessage());
            }
        }

        return StringUtils.joinWith(messages, ", ");
    }

    /**
     * Creates a combined <code>ValidationResult</code> for the given valid count and returns it
     *
     * @param validCount the number of valid sub-validations to use for the new result
     * @return the newly created ValidationResult
     */
    private ValidationResult createResult(int validCount) {
        // An empty group has size 0 and count 0, so it is valid with an empty message.
        boolean allValid = allValid(validCount);
        String message = allValid
                ? ""
                : pickMessage();

        return new ValidationResult(allValid, message);
    }

    private void notifyListeners(ValidationResult oldResult, ValidationResult newResult) {
        for (ValidatableListener listener : listeners) {
            listener.onResultChanged(this, oldResult, newResult);
        }
    }

    /**
     * Picks the message to use according to the current state and message generation mode
     *
     * @return the message to use in a failing combined ValidationResult
     */
    private String pickMessage() {
        switch (mode) {
            case ALWAYS_USE_SELF:
                return message;
            case USE_SELF_IF_MULTIPLE: {
                // Children with no result yet count as invalid here. Example: 5 children with 3
                // valid gives 2 invalid, so the group's own message is used.
                int invalid = validatables.size() - validCount;
                return invalid > 1
                        ? message
                        : firstInvalidMessage();
            }
            case USE_FIRST_INVALID_MESSAGE:
                return firstInvalidMessage();
            case USE_FIELD_MESSAGES:
                return collectMessages();
        }

        // Reached only by an enum constant not handled in the switch above.
        return collectMessages();
    }

    private String firstInvalidMessage() {
        ValidationResult firstResult;
        for (AbstractValidatable validatable : validatables) {
            firstResult = validatable.getResult();
            // Stops at the first invalid child even when it has no message. Later children's
            // messages are then not used, and "" is returned.
            if (isValid(firstResult)) continue;
            if (firstResult != null && !StringUtils.isBlank(firstResult.getMessage())) {
                return firstResult.getMessage();
            } else {
                break;
            }
        }
        return "";
    }

    /**
     * Returns <code>true</code> if all sub-Validatables are valid
     *
     * @param validCount the current number of valid groups
     * @return <code>true</code> if all sub-Validatables are valid
     */
    private boolean allValid(int validCount) {
        // Uses equality, so the count must never exceed the size. This holds only while each child
        // is counted once.
        return validCount == validatables.size();
    }

    private boolean isValid(ValidationResult validationResult) {
        return ValidationResult.isValid(validationResult);
    }

    private void setResult(ValidationResult newResult) {
        if (!ObjectUtils.safeEquals(newResult, result)) {
            ValidationResult oldResult = result;
            this.result = newResult;
            notifyListeners(oldResult, newResult);
        }
    }

    /**
     * Each child is detached while validating so its change notification cannot adjust validCount.
     * The count is rebuilt here from the returned results instead. Reattaching calls onAttached,
     * which does nothing here.
     */
    private ValidationResult validateSet(Set<AbstractValidatable> set, int validCount) {
        ValidationResult result;
        for (AbstractValidatable validatable : set) {
            validatable.removeListener(this);
            result = validatable.validate();
            validatable.addListener(this);
            //  A null result is not counted as valid
            if (isValid(result)) validCount++;
        }

        // Stored before createResult, whose message choice reads it, and before setResult so
        // listeners reacting to the change see the matching count.
        this.validCount = validCount;
        result = createResult(validCount);
        setResult(result);

        return this.result;
    }

    /* Public ValidatableListener implementation */

    @Override
    public void onAttached(Validatable source, ValidationResult result) {
        //  No-op
    }

    /**
     * Only crossings of the valid boundary change the count. A valid-to-valid change with a new
     * message only refreshes the message. A valid child cleared to null is decremented.
     */
    @Override
    public void onResultChanged(Validatable source, ValidationResult oldResult, ValidationResult newResult) {
        //  Not a part of this collection - ignore
        if (!validatables.contains(source)) return;

        //  Update the valid count as necessary
        if (isValid(oldResult) && !isValid(newResult)) {
            //  Was valid, is not valid now, decrement
            validCount--;
        } else if (!isValid(oldResult) && isValid(newResult)) {
            //  Was invalid, is valid now, increment
            validCount++;
        }

        refresh();
    }

    /* Public methods */

    /**
     * Registers the given ValidatableListener with this group
     *
     * @param listener the ValidatableListener to register
     */
    public void addListener(ValidatableListener listener) {
        // The listener immediately gets the current result. It is null until a child is added or
        // the group is validated.
        listeners.add(listener);
        //  Trigger initial state callback
        listener.onAttached(this, result);
    }

    /**
     * Adds the given validatable to this group
     *
     * @param validatable the Validatable to add to this group
     */
    public void addValidatable(AbstractValidatable validatable) {
        insertValidatable(validatable, true);
    }

    /**
     * Inserts the given validatable into this group. If alreadyValidated is set to <code>true</code>,
     * then this method will not trigger validation of the given validatable instance
     *
     * @param validatable the Validatable to add to this group
     * @param alreadyValidated <code>true</code> if the given validatable has already been validated elsewhere
     */
    public void insertValidatable(AbstractValidatable validatable, boolean alreadyValidated) {
        // A child already in the group is ignored, so it is never counted twice.
        if (!validatables.add(validatable))
            return;

        // Validated before this group listens, so the change is not also counted through
        // onResultChanged. The count comes from getResult below.
        if (!alreadyValidated) validatable.validate();
        validatable.addListener(this);

        //  Increment the valid count if the new validatable is valid
        if (isValid(validatable.getResult()))
            validCount++;
        refresh();
    }

    /**
     * Returns a <b>COPY</b> of the ids of all sub validatables in this group which currently have a result
     *
     * @return a <code>List</code> of ints
     */
    public List<Integer> getValidIds() {
        // Includes children whose result is invalid. Only a null result excludes a child.
        List<Integer> ids = new ArrayList<>();
        for (AbstractValidatable validatable : validatables) {
            if (validatable.hasResult())
                ids.add(validatable.getId());
        }

        return ids;
    }

    /** @return <code>true</code> if the current result is valid */
    public boolean isResultValid() {
        return isValid(result);
    }

    /**
     * Removes the given Validatable from this group
     *
     * @param validatable the Validatable to remove
     */
    public void removeValidatable(AbstractValidatable validatable) {
        // Removing a child that is not in the group does nothing.
        if (!validatables.remove(validatable))
            return;

        // Detached first, so later changes on the removed child no longer reach this group.
        validatable.removeListener(this);
        //  Decrement the valid count if the removed validatable was valid
        if (isValid(validatable.getResult()))
            validCount--;
        refresh();
    }

    /**
     * Clears all current ValidationResults from the sub-Validatables in this group
     */
    public void clearResults() {
        // Each clear notifies this group, which decrements for each previously valid child.
        // Example: 3 valid children bring the count from 3 to 0, leaving the group invalid unless
        // it is empty.
        for (AbstractValidatable v : validatables) {
            v.clearResult();
        }
    }

    /**
     * Performs validation on the single entry with the given id
     *
     * @param id the id whose result to query
     * @return the result of the validation
     */
    public ValidationResult validateId(Integer id) {
        return validateIds(Collections.singletonList(id));
    }

    /**
     * Performs validation on a subset of the underlying <code>Validatable</code>s. The
     * <code>ValidatableGroup</code> will remove itself as a listener from each <code>Validatable</code>
     * while it is being validated
     *
     * @param ids the entities whose results to query
     * @return the result of the validation
     */
    public ValidationResult validateIds(List<Integer> ids) {
        // Children are matched by getId, so every child sharing a listed id is revalidated. The
        // others keep their cached results, and only the valid ones are pre-counted.
        Set<AbstractValidatable> verify = new LinkedHashSet<>();
        int validCount = 0;
        for (AbstractValidatable validatable : validatables) {
            if (ids.contains(validatable.getId())) {
                verify.add(validatable);
            } else if (validatable.isValid()) {
                validCount++;
            }
        }

        return validateSet(verify, validCount);
    }

    /* Public Validatable implementation */

    /**
     * Validates all underlying elements and updates the result accordingly
     *
     * @return the result of the validation
     */
    @Override
    public ValidationResult validate() {
        // Starts from zero because every child is revalidated and recounted.
        return validateSet(validatables, 0);
    }

}
