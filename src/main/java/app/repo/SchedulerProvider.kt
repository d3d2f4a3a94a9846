package app.repo

import executor.PostExecutionThread
import executor.ThreadExecutor

/**
 * Pairs a ThreadExecutor with a PostExecutionThread, both fixed at construction.
 */
class SchedulerProvider(
    private val threadExecutor: ThreadExecutor,
    private val newPostExecutionThread: PostExecutionThread
)
