/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.elbelia.fjb.features.maps;

public final class MapsConstants {
}
