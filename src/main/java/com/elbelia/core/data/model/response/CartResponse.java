/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.elbelia.core.data.model.response;

public class CartResponse {
}
