/*
 * Declares no fields, so any JSON object parsed into it is dropped.
 */
package com.elbelia.core.data.model.response;

public class EmptyResponse {
}
