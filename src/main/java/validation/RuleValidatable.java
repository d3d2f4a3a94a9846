/*
 * Typed by the value being checked, so a CharSequence field accepts only Validator<CharSequence>
 * rules, such as RequiredRule.
 */
package validation;

/**
 * A <code>Validatable</code> to which rules (<code>Validator</code>s) can be added
 */
public interface RuleValidatable<T> extends Validatable {

    void addValidator(Validator<T> validator);
}
