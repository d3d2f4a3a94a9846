/*
 * Declares an empty final class with no fields or methods.
 */
package com.elbelia.fjb.features.photopreview;

public final class PhotoPreviewPlaceholder {
}
