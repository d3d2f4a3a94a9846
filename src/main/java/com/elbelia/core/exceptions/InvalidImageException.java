/*
 * Checked exception type with no members of its own; callers throw and catch it by type alone.
 */
package com.elbelia.core.exceptions;

public class InvalidImageException extends Exception {
}
