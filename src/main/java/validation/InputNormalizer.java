package validation;

/**
 * A <code>StringNormalizer</code> which performs the following transformations on its inputs:
 * <ul>
 * <li>Transform all upper case letters to lower case
 * <li>Remove any instances of the following characters: r, p, ., comma, or white space
 * </ul>
 * <br>
 */
public class InputNormalizer implements StringNormalizer {

    /* Fields */

    /** The singleton instance of the <code>InputNormalizer</code> class */
    private static InputNormalizer instance;

    /* Singleton access */

    /**
     * Returns the singleton instance of the <code>InputNormalizer</code> class
     *
     * @return the singleton instance of the <code>InputNormalizer</code> class
     */
    public static InputNormalizer getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) instance = new InputNormalizer();
        return instance;
    }

    /* Public StringNormalizer implementation */

    /**
     * Normalizes the given input by transforming all upper case characters to lower case and
     * removing any of the following characters: r, p, ., comma, or whitespace
     *
     * @param input the <code>String</code> which is to be normalized
     * @return the normalized <code>String</code>
     */
    @Override
    public String normalize(String input) {
        //  Remove capitals
        String normalized = input.toLowerCase();
        // Runs after lower-casing, so upper-case R and P are removed as well. Example: "R.P 1,2"
        // becomes "r.p 1,2", then "12".
        normalized = normalized.replaceAll("[rp\\.\\s,]", "");
        return normalized;
    }

}
