/*
 * Holds the hot topic store injected under the CLOUD name; it declares no methods.
 */
package app.repository

import javax.inject.Inject
import javax.inject.Named

class HotTopicRepository @Inject
constructor(@Named("CLOUD") private val hotTopicStore: api.HotTopicRepository)
