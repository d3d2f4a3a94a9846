/*
 * No fields or methods, so instances hold no data.
 */
package com.elbelia.core.data.model.response;

public class ProfileResponse {
}
