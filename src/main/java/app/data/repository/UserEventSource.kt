/*
 * Open class taking user and event APIs plus an HttpExceptionMapper; only the two APIs become
 * properties.
 */
package app.data.repository

import com.elbelia.core.data.api.EventApi
import com.elbelia.core.data.api.UserApi

open class UserEventSource constructor(
    private val userApi: UserApi,
    private val eventApi: EventApi,
    httpExceptionMapper: HttpExceptionMapper
)
