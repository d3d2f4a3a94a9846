/*
 * Declares an empty final class with no fields or methods.
 */
package com.elbelia.fjb.features.barcodescanner;

public final class BarcodeScannerHolder {
}
