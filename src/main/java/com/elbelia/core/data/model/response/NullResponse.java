/*
 * Final subtype of BaseResponse that adds nothing, so only the inherited fields are filled.
 */
package com.elbelia.core.data.model.response;

public final class NullResponse extends BaseResponse {
}
