/*
 * Adds nothing to BaseResponse, so only the inherited fields get filled.
 */
package com.elbelia.core.data.model.response;

public class BlankResponse extends BaseResponse {
}
