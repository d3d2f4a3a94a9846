/*
 * Injectable HotTopicRepository that keeps a HotTopicApi and declares no body.
 */
package app.data.repository

import api.HotTopicRepository
import com.elbelia.core.data.api.HotTopicApi
import javax.inject.Inject

class CloudHotTopicDataSource @Inject constructor(
    private val hotTopicApi: HotTopicApi
) : HotTopicRepository
