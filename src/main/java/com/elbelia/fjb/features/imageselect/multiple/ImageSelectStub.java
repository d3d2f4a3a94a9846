/*
 * Declares an empty final class with no fields or methods.
 */
package com.elbelia.fjb.features.imageselect.multiple;

public final class ImageSelectStub {
}
