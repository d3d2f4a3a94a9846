/*
 * Declares a public final class with no members of its own.
 */
package com.elbelia.fjb.features.photopreview;

public final class PhotoPreviewUtils {
}
