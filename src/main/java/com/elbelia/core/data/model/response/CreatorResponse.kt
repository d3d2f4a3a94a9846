/*
 * Adds a list of top threads, read from "top_threads", to the fields of UserProfile2.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class CreatorResponse(@SerializedName("top_threads")
                           private val topThreads: List<ThreadResponse>) : UserProfile2()
