/*
 * CreatorRepository backed by an injected CreatorApi; the body holds only an empty companion
 * object.
 */
package app.data.repository

import api.CreatorRepository
import com.elbelia.core.data.api.CreatorApi
import javax.inject.Inject

class CloudCreatorDataSource @Inject constructor(
    private val creatorApi: CreatorApi
) : CreatorRepository {

    companion object
}
