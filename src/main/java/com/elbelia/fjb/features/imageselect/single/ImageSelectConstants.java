/*
 * Declares an empty final class with no fields or methods.
 */
package com.elbelia.fjb.features.imageselect.single;

public final class ImageSelectConstants {
}
