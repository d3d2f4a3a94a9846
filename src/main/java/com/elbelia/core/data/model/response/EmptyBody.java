/*
 * Final class with no fields; any JSON object maps to it with all keys skipped.
 */
package com.elbelia.core.data.model.response;

public final class EmptyBody {
}
