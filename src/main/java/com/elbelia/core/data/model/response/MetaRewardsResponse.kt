/*
 * Maps a reward entry's "type" and "total" keys, with total nullable and starting at zero when the
 * key is absent.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class MetaRewardsResponse(@SerializedName("type")
                               private val type: Int = 0,
                               @SerializedName("total")
                               private val total: Long? = 0)
