/*
 * Narrows a thread detail typed on the base ForumThread down to one subtype T using a runtime
 * Class check. filterThreadDetail tests the main thread first and returns null if it is not a T.
 * Otherwise it builds a new detail whose two related lists go through filterList, which drops
 * entries whose thread is not a T.
 */
package app.core

import app.feed.ForumThread
import app.feed.SpecialThread
import app.listing.model.MultipleThreadDetail

object ThreadDetailMapper {
    // Removes any list items that do not match the class type.
    @JvmStatic
    fun <T : ForumThread> filterThreadDetail(
        threadDetail: MultipleThreadDetail<ForumThread>,
        clazz: Class<T>
    ): MultipleThreadDetail<T>? {
        return if (clazz.isInstance(threadDetail.thread)) {
            // The cast is unchecked at compile time; the isInstance test above is what makes it
            // hold.
            val type = threadDetail.thread as T

            // Posts pass through unchanged, and the last two constructor arguments are always null
            // here.
            return MultipleThreadDetail(
                type,
                threadDetail.posts,
                filterList(threadDetail.similarThreads, clazz),
                filterList(threadDetail.moreFromThreadStarter, clazz),
                null,
                null
            )
        } else {
            null
        }
    }

    private fun <T : ForumThread> filterList(
        list: List<SpecialThread<ForumThread>>?,
        clazz: Class<T>
    ): List<SpecialThread<T>>? {
        // A null list stays null rather than becoming empty.
        if (list == null) return null

        return list.mapNotNull<SpecialThread<ForumThread>, SpecialThread<T>> { spec ->
            if (clazz.isInstance(spec.thread)) {
                val type = spec.thread as T

                // Only these six fields are carried into the rebuilt SpecialThread<T>.
                SpecialThread.Builder<T>()
                    .thread(type)
                    .description(spec.description)
                    .externalUrl(spec.externalUrl)
                    .featuredTitle(spec.featuredTitle)
                    .image(spec.image)
                    .searchKey(spec.searchKey)
                    .build()
            } else {
                null
            }
        }
    }
}
