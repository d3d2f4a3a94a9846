/*
 * Turns private message responses into Post2 objects. It builds the sender's detail and reputation
 * first, then the user, and attaches these, along with the content and recipients, to a post keyed
 * by the message id.
 */
package app.mapper

import app.feed.Post2
import com.elbelia.core.data.model.Content
import com.elbelia.core.data.model.Image
import com.elbelia.core.data.model.User
import com.elbelia.core.data.model.UserDetail
import com.elbelia.core.data.model.UserReputation
import com.elbelia.core.data.model.response.PrivateMessage

object PrivateMessageMapper {
    @JvmStatic
    fun mapMessages(privateMessageResponses: List<PrivateMessage>?): List<Post2>? {
        // A null list maps to null, and each element goes through mapMessage in order.
        return privateMessageResponses?.map(this::mapMessage)
    }

    @JvmStatic
    fun mapMessage(privateMessageResponse: PrivateMessage): Post2 {
        val userDetail = UserDetail.UserDetailBuilder()
            .setNumberOfPosts(privateMessageResponse.numberOfPosts)
            .setDonatur(privateMessageResponse.isDonatur)
            .build()

        // The reputation fields cross over: reputation becomes the negative score, reputationBox
        // becomes the score and enableReputation becomes the verified flag.
        val userReputation = UserReputation.UserReputationBuilder()
            .setLabel(privateMessageResponse.reputationTitle)
            .setNegativeScore(privateMessageResponse.reputation)
            .setScore(privateMessageResponse.reputationBox)
            .setVerified(privateMessageResponse.enableReputation)
            .build()

        val user = User.UserBuilder(privateMessageResponse.senderUserId, privateMessageResponse.senderUsername)
            .setDisplayName(privateMessageResponse.displayName)
            .setAvatar(Image(privateMessageResponse.profilePicture))
            .setUserTitle(privateMessageResponse.userTitle)
            .setDetail(userDetail)
            .setReputation(userReputation)
            .build()

        val content = Content(text = privateMessageResponse.message, decoded = privateMessageResponse.decoded)
        return Post2.Builder(privateMessageResponse.pmId)
            .withCreatedAt(privateMessageResponse.date)
            .withPublished("0".equals(privateMessageResponse.flag, ignoreCase = true))
            .withTitle(privateMessageResponse.subject)
            .withAuthor(user)
            .withMentions(DateConverter.convertMentions(privateMessageResponse.recipients))
            .withContent(content)
            .build()
    }
}
