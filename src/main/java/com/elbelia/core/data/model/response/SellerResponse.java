/*
 * Declares no members, so an instance carries no data.
 */
package com.elbelia.core.data.model.response;

public class SellerResponse {
}
