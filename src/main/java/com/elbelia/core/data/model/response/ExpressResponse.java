/*
 * A final class with no members; it carries no data.
 */
package com.elbelia.core.data.model.response;

public final class ExpressResponse {
}
