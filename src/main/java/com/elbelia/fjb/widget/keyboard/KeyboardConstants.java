/*
 * Declares an empty final class with no members.
 */
package com.elbelia.fjb.widget.keyboard;

public final class KeyboardConstants {
}
