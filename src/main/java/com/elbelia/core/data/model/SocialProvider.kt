/*
 * Maps each social provider constant to a string id and resolves ids back to constants.
 */
package com.elbelia.core.data.model

enum class SocialProvider(val id: String) {
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    GOOGLE("google");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other id, such as "Facebook", throws
         * IllegalArgumentException.
         */
        fun fromId(id: String): SocialProvider {
            return when (id) {
                FACEBOOK.id -> FACEBOOK
                TWITTER.id -> TWITTER
                GOOGLE.id -> GOOGLE
                else -> throw IllegalArgumentException("Unknown id:$id")
            }
        }
    }
}
