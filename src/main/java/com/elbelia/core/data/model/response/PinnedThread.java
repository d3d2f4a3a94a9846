/*
 * A ThreadResponse subtype that adds no fields or behaviour.
 */
package com.elbelia.core.data.model.response;

public class PinnedThread extends ThreadResponse {
}
