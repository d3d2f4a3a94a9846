/*
 * Parses the digits of the input with NumberRules.parse and tests the remainder against the
 * divisor.
 */
package rules;

import validation.ValidationResult;
import validation.Validator;

/** Valid when the number typed is a multiple of the divisor (a divisor of 0 or less checks nothing). */
public class DivisibleRule implements Validator<CharSequence> {

    private final String message;
    private final long divisor;

    public DivisibleRule(String message, long divisor) {
        this.message = message;
        this.divisor = divisor;
    }

    @Override
    public ValidationResult check(CharSequence input) {
        // "1.500" parses to 1500, so it passes divisor 500; empty input parses to 0 and passes any
        // positive divisor.
        boolean valid = divisor <= 0 || NumberRules.parse(input) % divisor == 0;
        return new ValidationResult(valid, valid ? "" : message);
    }
}
