package app.injection

import app.cache.disk.BaseDiskCache
import app.consumer.ThrowableConsumer
import app.data.repository.UserEventSource

open class EventSyncCoordinator(
        diskEventDataStore: BaseDiskCache,
        cloudEventDataStore: UserEventSource,
        sessionChecker: SchedulerProvider<ThrowableConsumer<Throwable>>)
