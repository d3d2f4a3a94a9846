package com.elbelia.core.data.model.response;

/**
 * Adds nothing beyond the result inherited from SuccessResponse.
 */
public class ActionResponse extends SuccessResponse {
}
