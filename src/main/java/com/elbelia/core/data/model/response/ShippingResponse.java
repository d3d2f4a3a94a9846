/*
 * A final, empty class that cannot be extended and holds nothing.
 */
package com.elbelia.core.data.model.response;

public final class ShippingResponse {
}
