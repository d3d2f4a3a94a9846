/*
 * Supplies cache keys for showcases, which is a fixed string, and for latest products, which
 * hashes the forum ids together with the cursor part.
 */
package app.cache3

import forum.param.CursorParam
import javax.inject.Inject

/** Provides shared key for caches. */
class ShowcaseKeys @Inject constructor() {
    fun forumKey(forumIds: String, cursor: CursorParam?): String {
        val key = "latest_products_" + "${forumIds}_${forumIdPart(cursor)}".key
        return key
    }

    fun showcaseKey(): String {
        return "fjb_showcases"
    }
}
