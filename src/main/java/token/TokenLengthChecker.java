/*
 * A single-method strategy; each implementation decides what one unit of length is.
 */
package token;

/**
 * Counts the characters of a token field the way its limits are meant (tokens and free text).
 */
public interface TokenLengthChecker {

    int getLength(CharSequence text);
}
