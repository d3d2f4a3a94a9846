/*
 * Final and field-free; a JSON object read into it leaves no data behind.
 */
package com.elbelia.core.data.model.response;

public final class EmptyPayload {
}
