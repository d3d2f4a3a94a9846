/*
 * Declares nothing, so an instance carries no data at all.
 */
package com.elbelia.core.data.model.response;

public class ProductResponse {
}
