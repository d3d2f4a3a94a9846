package com.elbelia.core.data.model.response

/**
 * Only result reaches SuccessResponse; number and identifier are plain parameters, not stored.
 */
class DefaultResponse(
    result: String? = null,
    number: Int? = null,
    identifier: IdentifierResponse? = null,
) : SuccessResponse(result)
