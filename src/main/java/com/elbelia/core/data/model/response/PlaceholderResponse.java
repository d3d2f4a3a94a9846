/*
 * Has no fields, so Gson maps any JSON object onto an empty instance.
 */
package com.elbelia.core.data.model.response;

public class PlaceholderResponse {
}
