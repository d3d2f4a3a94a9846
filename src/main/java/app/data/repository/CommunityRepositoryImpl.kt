/*
 * Injectable CommunityRepository that stores a CommunityApi client; its class body and companion
 * object declare nothing.
 */
package app.data.repository

import api.CommunityRepository
import com.elbelia.core.data.api.CommunityApi
import javax.inject.Inject

class CommunityRepositoryImpl @Inject constructor(private val communityApi: CommunityApi) : CommunityRepository {
    companion object {
    }

}
