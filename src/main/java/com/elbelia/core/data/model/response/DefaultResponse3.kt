/*
 * Generic response type extending ListResponse over T, adding no members.
 */
package com.elbelia.core.data.model.response

open class DefaultResponse3<T>(newMetaResponse: NewMetaResponse? = null) : ListResponse<T>()
