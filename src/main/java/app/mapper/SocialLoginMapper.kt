/*
 * Converts social login responses into SocialLogin values, one per response and in the same order.
 */
package app.mapper

import app.feed.SocialLogin
import com.elbelia.core.data.model.SocialProvider
import com.elbelia.core.data.model.response.SocialLoginResponse

object SocialLoginMapper {
    @JvmStatic
    fun mapSocialLogins(socialLoginResponses: List<SocialLoginResponse>): List<SocialLogin> {
        return socialLoginResponses.map(this::mapSocialLogin)
    }

    @JvmStatic
    private fun mapSocialLogin(response: SocialLoginResponse): SocialLogin {
        // Every field must be present, because each !! throws on null. A status or tokenStatus
        // above 0 means logged in or able to read posts, so 1 gives true and 0 gives false.
        val provider = SocialProvider.fromId(response.service!!)
        val user = response.user!!
        val isLogin = response.status!! > 0
        val readPost = response.tokenStatus!! > 0
        return SocialLogin(provider, user, isLogin, readPost)
    }
}
