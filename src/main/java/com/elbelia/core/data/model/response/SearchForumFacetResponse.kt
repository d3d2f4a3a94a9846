/*
 * The forum_id facet is read into categoryIds, a list of CountedIdName entries.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class SearchForumFacetResponse(@SerializedName("forum_id") val categoryIds: List<CountedIdName>)
