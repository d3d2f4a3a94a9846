/*
 * Adds a forum facet, spellcheck suggestions and an optional selected correction to the shared
 * search-items response.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class SearchForumResponse(
    @SerializedName("facet")
    val facet: SearchForumFacetResponse,

    @SerializedName("spellcheck")
    val spellCheckResults: List<String>,

    @SerializedName("selected_spell_check")
    val selectedSpellCheck: String?
) : SearchItemsResponse()
