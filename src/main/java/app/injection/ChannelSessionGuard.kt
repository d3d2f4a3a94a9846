/*
 * Injectable open class constructed from a channel repository and an RxJava 1 Action1-based
 * session checker.
 */
package app.injection

import rx.functions.Action1
import app.repository.ChannelRepository
import javax.inject.Inject

open class ChannelSessionGuard @Inject constructor(
        channelRepository: ChannelRepository,
        sessionChecker: SchedulerProvider<Action1<Throwable>>)
