package com.elbelia.core.data.model.response

/**
 * Only result reaches BaseResponse; number and identifier are plain parameters, not stored.
 */
class DefaultResponse(
    result: String? = null,
    number: Int? = null,
    identifier: IdentifierResponse? = null,
) : BaseResponse(result)
