/*
 * Adds no fields to BaseResponse, so deserialization fills only what BaseResponse declares.
 */
package com.elbelia.core.data.model.response;

public class SimpleResponse extends BaseResponse {
}
