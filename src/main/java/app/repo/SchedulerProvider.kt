/*
 * Stores a thread executor and a post-execution thread; declares nothing else.
 */
package app.repo

import app.domain.PostExecutionThread
import app.domain.ThreadExecutor

class SchedulerProvider(
    private val threadExecutor: ThreadExecutor,
    private val newPostExecutionThread: PostExecutionThread
)
