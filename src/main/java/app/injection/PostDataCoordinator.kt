/*
 * Injectable open class that keeps a cloud store and a disk store of the same ThreadApi2 type and
 * also receives three session checkers, one for each error-handling style.
 */
package app.injection

import api.ThreadApi2
import rx.functions.Action1
import io.reactivex.functions.Consumer
import app.feed.ForumThread2
import app.listing.model.ListingPage
import app.source.ThreadSource
import com.elbelia.core.data.model.form.PostForm
import com.elbelia.core.data.model.param.SortParam
import javax.inject.Inject

open class PostDataCoordinator @Inject constructor(
        private val cloudDataStore: ThreadApi2<ForumThread2, PostForm>,
        private val diskDataStore: ThreadApi2<ForumThread2, PostForm>,
        sessionChecker: SchedulerProvider<Action1<Throwable>>,
        newSessionChecker: SchedulerProvider<Consumer<Throwable>>,
        coroutineSessionChecker: SessionContextProvider) {

    init {
        // The function type takes a ThreadSource, an Int and a SortParam and returns a callback
        // that receives one ListingPage of ForumThread2.
        val threadLoader: (ThreadSource, Int, SortParam) -> ((ListingPage<ForumThread2>) -> Unit) =
                { _, _, _ -> { _ -> } }
    }
}
