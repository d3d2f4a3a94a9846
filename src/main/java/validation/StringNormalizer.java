package validation;

/**
 * Interface specifying the behaviors of a String normalizer. A String normalizer applies
 * a certain set of transformations to a String based on some logical rules to create a
 * new String which conforms in a predetermined way to the original input
 * <br>
 */
public interface StringNormalizer {

    /**
     * Normalizes the given input
     *
     * @param input the <code>String</code> which is to be normalized
     * @return the normalized <code>String</code>
     */
    public String normalize(String input);

}
