/*
 * Converts thread post responses into Post models. toPost takes the poster from UserMapper when
 * the post nests a full profile, and otherwise builds a thinner User from the post's flat fields
 * through toPoster. toPosts maps a list through toPost. The object keeps no state, and @JvmStatic
 * lets Java call these methods as static methods.
 */
package app.mapper

import com.elbelia.core.data.model.Content
import com.elbelia.core.data.model.Image
import com.elbelia.core.data.model.Post
import com.elbelia.core.data.model.User
import com.elbelia.core.data.model.UserDetail
import com.elbelia.core.data.model.UserReputation
import com.elbelia.core.data.model.response.PostResponse2

/**
 * Maps posts of a thread into [Post] models.
 */
object PostMapper {

    /**
     * Null in gives null out. The poster comes from the nested user when the post has one, else
     * from the post's own user fields. The content keeps the raw text and its decoded form.
     */
    @JvmStatic
    fun toPost(response: PostResponse2?): Post? {
        if (response == null) {
            return null
        }

        // UserMapper.toUser returns null only for a null profile, so the flat fields are used
        // exactly when userResponse is absent.
        val poster = UserMapper.toUser(response.userResponse) ?: toPoster(response)
        // Each field takes the first non-null source. For text that order is text, then the
        // content's bbcode, then pageText. For example, with text and content both null and
        // pageText "hi", the text is "hi".
        val content = Content(
            text = response.text ?: response.content?.bbcode ?: response.pageText,
            decoded = response.decoded ?: response.content?.html
        )
        return Post.PostBuilder(response.postId)
            .setTitle(response.title)
            .setCreatedDate(response.dateLine)
            .setPoster(poster)
            .setContent(content)
            .setVote(response.vote)
            .setTotalVote(response.totalVote)
            .build()
    }

    /**
     * Null in gives null out; entries map one to one, null entries dropped.
     */
    @JvmStatic
    fun toPosts(responses: List<PostResponse2?>?): List<Post>? {
        // toPost returns null only for null entries, so the result is shorter by exactly that
        // many.
        return responses?.mapNotNull { toPost(it) }
    }

    /**
     * The user title is set both on the User and in its detail. The reputation carries only the
     * verified flag and the score, with no label or negative score.
     */
    private fun toPoster(response: PostResponse2): User {
        return User.UserBuilder(response.postUserId, response.postUsername)
            .setDisplayName(response.displayName)
            .setAvatar(Image(response.profilePicture))
            .setUserTitle(response.userTitle)
            .setDetail(UserDetail.UserDetailBuilder()
                .setUserTitle(response.userTitle)
                .setVsl(response.isVsl)
                .setDonatur(response.isDonatur)
                .build())
            .setReputation(UserReputation.UserReputationBuilder()
                .setVerified(response.enableReputation)
                .setScore(response.reputationBox)
                .build())
            .build()
    }
}
