/*
 * Injectable class whose only constructor argument is a hot topic repository.
 */
package app.injection

import app.repository.HotTopicRepository
import javax.inject.Inject

class HotTopicProvider @Inject constructor(hotTopicRepository: HotTopicRepository)
