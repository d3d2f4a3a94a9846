/*
 * Two views of one message: html and body both return decoded, quotableText and editableText both
 * return text, and all four are null when unset.
 */
package com.elbelia.core.data.model

/**
 * The body of a post or message: text is the raw message as written (what is quoted and edited),
 * decoded its HTML form (what is shown).
 */
data class Content(
    val text: String? = null,
    val decoded: String? = null
) {
    val html: String?
        get() = decoded

    val body: String?
        get() = decoded

    val quotableText: String?
        get() = text

    val editableText: String?
        get() = text
}
