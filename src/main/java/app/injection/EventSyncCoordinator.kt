/*
 * Open class receiving a disk event cache, a cloud user event source and an RxJava 2
 * Consumer-based session checker.
 */
package app.injection

import app.cache.disk.BaseDiskCache
import io.reactivex.functions.Consumer
import app.data.repository.UserEventSource

open class EventSyncCoordinator(
        diskEventDataStore: BaseDiskCache,
        cloudEventDataStore: UserEventSource,
        sessionChecker: SchedulerProvider<Consumer<Throwable>>)
