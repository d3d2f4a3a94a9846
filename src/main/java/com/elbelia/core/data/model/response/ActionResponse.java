package com.elbelia.core.data.model.response;

/**
 * Adds nothing beyond the result inherited from BaseResponse.
 */
public class ActionResponse extends BaseResponse {
}
