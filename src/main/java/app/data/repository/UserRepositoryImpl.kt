/*
 * Implements UserAccountApi by forwarding account, email, phone, social-login, permission,
 * notification and profile requests to the injected APIs and returning their RxJava 1 Observables.
 * Where the interface wants an app model instead of a raw response, a map step hands the reply to
 * a private helper in the companion object, which delegates to an app.mapper object or builds an
 * Option. The five cache and save methods of the interface throw UnsupportedOperationException
 * instead of storing anything. Besides its constructor dependencies the class keeps no state, so
 * each call's result depends only on its arguments and the remote reply.
 */
package app.data.repository

import api.UserAccountApi
import app.feed.Option
import app.feed.ShippingDetails
import app.feed.SocialLogin
import app.feed.ThreadPermissions
import app.mapper.SellerReputationMapper2
import app.mapper.ShippingDetailsMapper
import app.mapper.SocialLoginMapper
import app.mapper.UserMapper
import app.mapper.UserOptionMapper
import app.model.Upload
import app.util.HashUtils
import app.util.StringUtils
import com.elbelia.core.data.api.BanApi
import com.elbelia.core.data.api.BlocklistApi
import com.elbelia.core.data.api.LivePostingApi
import com.elbelia.core.data.api.NotificationApi
import com.elbelia.core.data.api.ReputationApi
import com.elbelia.core.data.api.UserApi
import com.elbelia.core.data.model.User
import com.elbelia.core.data.model.UserOption
import com.elbelia.core.data.model.form.AddPhonePostForm
import com.elbelia.core.data.model.form.EditPhonePostForm
import com.elbelia.core.data.model.multiple.MultipleSellerReputationAndSpeed
import com.elbelia.core.data.model.response.BaseResponse
import com.elbelia.core.data.model.response.NotificationSettings
import com.elbelia.core.data.model.response.OtpStatusResponse
import com.elbelia.core.data.model.response.PhoneResponse
import com.elbelia.core.data.model.response.PhoneStatusResponse
import com.elbelia.core.data.model.response.ResendRemainderResponse
import com.elbelia.core.data.model.response.ShippingProfile
import com.elbelia.core.data.model.response.SocialConnectResponse
import com.elbelia.core.data.model.response.SocialLoginResponse
import com.elbelia.core.data.model.response.SummaryDetailResponse
import com.elbelia.core.data.model.response.UserProfile2
import com.elbelia.core.enums.ProfileSection
import com.elbelia.core.enums.UserAction
import forum.param.NotificationParam
import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.Observable

/**
 * Dependencies arrive by javax.inject constructor injection; the methods below call only userApi,
 * notificationApi and elbeliaHttpExceptionMapper.
 */
class UserRepositoryImpl @Inject constructor(
    private val userApi: UserApi,
    private val reputationApi: ReputationApi,
    private val livePostingApi: LivePostingApi,
    private val notificationApi: NotificationApi,
    private val banUserApi : BanApi,
    private val blocklistApi : BlocklistApi,
    private val elbeliaHttpExceptionMapper: HttpExceptionMapper) : UserAccountApi {

    /**
     * Reads the emailStatus property of userApi and returns it unmapped, so the subscriber gets
     * the raw OtpStatusResponse.
     */
    override fun getEmailStatus(): Observable<OtpStatusResponse> {
        return userApi.emailStatus
    }

    /**
     * changeEmail sends these same three values again, plus the otp argument.
     */
    override fun validateChangeEmail(oldEmail: String, newEmail: String, password: String): Observable<PhoneResponse> {
        return userApi.validateChangeEmail(oldEmail, newEmail, password)
    }

    override fun changeEmail(oldEmail: String, newEmail: String, password: String, otp: String): Observable<BaseResponse> {
        return userApi.changeEmail(oldEmail, newEmail, password, otp)
    }

    /**
     * Only this call passes errors through elbeliaHttpExceptionMapper.getComposer(). Every other method
     * here emits userApi errors as they come.
     */
    override fun changePassword(currentPassword: String, newPassword: String, repeatNewPassword: String): Observable<BaseResponse> {
        return userApi.changePassword(currentPassword, newPassword, repeatNewPassword)
            .compose(elbeliaHttpExceptionMapper.getComposer())
    }

    /**
     * The connect calls pass the provider tokens through untouched, and the disconnect calls take
     * no arguments. All of them return the userApi Observable as is.
     */
    override fun connectToFacebook(accessToken: String): Observable<SocialConnectResponse> {
        return userApi.connectToFacebook(accessToken)
    }

    override fun disconnectFromFacebook(): Observable<BaseResponse> {
        return userApi.disconnectFromFacebook()
    }

    override fun connectToGoogle(idToken: String): Observable<SocialConnectResponse> {
        return userApi.connectToGoogle(idToken)
    }

    override fun disconnectFromGoogle(): Observable<BaseResponse> {
        return userApi.disconnectFromGoogle()
    }

    override fun connectToTwitter(oauthToken: String, oauthTokenSecret: String): Observable<SocialConnectResponse> {
        return userApi.connectToTwitter(oauthToken, oauthTokenSecret)
    }

    override fun disconnectFromTwitter(): Observable<BaseResponse> {
        return userApi.disconnectFromTwitter()
    }

    /**
     * The emitted list of SocialLoginResponse is converted as a whole by mapSocialLogins. An
     * exception thrown inside map reaches the subscriber as onError.
     */
    override fun getSocialLogins(): Observable<List<SocialLogin>> {
        return userApi.socialLogins.map { mapSocialLogins(it) }
    }

    override fun getChangeEmailPermission(): Observable<BaseResponse> {
        return userApi.changeEmailPermission
    }

    /**
     * Only permissionType.action goes over the wire. The ShippingProfile reply becomes
     * ShippingDetails through mapPermission.
     */
    override fun checkPermission(permissionType: UserAction): Observable<ShippingDetails> {
        return userApi.checkPermission(permissionType.action).map { mapPermission(it) }
    }

    override fun resendVerificationChangeEmail(): Observable<ResendRemainderResponse> {
        return userApi.resendVerificationChangeEmail()
    }

    override fun resetPassword(email: String): Observable<BaseResponse> {
        return userApi.resetPassword(email)
    }

    /**
     * This is the only method that uses notificationApi. It passes deviceId and type unchanged.
     */
    override fun unregisterForPushNotification(deviceId: String, type: String): Observable<BaseResponse> {
        return notificationApi.unregisterForPushNotification(deviceId, type)
    }

    /**
     * Throws on every call, so callers must not rely on this repository to keep a User.
     */
    override fun cacheUser(user: User?) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    /**
     * Only the phone field of the form is sent here, and its otp is ignored. submitAddPhone sends
     * both phone and otp to addPhoneNumber.
     */
    override fun addPhone(addPhonePostForm: AddPhonePostForm): Observable<BaseResponse> {
        return userApi.validateAddPhoneNumber(addPhonePostForm.phone)
    }

    override fun submitAddPhone(addPhonePostForm: AddPhonePostForm): Observable<BaseResponse> {
        return userApi.addPhoneNumber(addPhonePostForm.phone, addPhonePostForm.otp)
    }

    /**
     * The new number goes out as typed and the password hashed with HashUtils.md5; the OTP field is
     * empty at this step. submitEditPhone hashes the same way and adds the OTP.
     */
    override fun editPhone(editPhonePostForm: EditPhonePostForm): Observable<BaseResponse> {
        return userApi.validateEditPhoneNumber(editPhonePostForm.phone, editPhonePostForm.otp, HashUtils.md5(editPhonePostForm.password))
    }

    override fun submitEditPhone(editPhonePostForm: EditPhonePostForm): Observable<BaseResponse> {
        return userApi.editPhoneNumber(editPhonePostForm.phone, editPhonePostForm.otp, HashUtils.md5(editPhonePostForm.password))
    }

    /**
     * The PhoneStatusResponse is reshaped into an Option by toPhoneStatus.
     */
    override fun checkPhoneStatus(): Observable<Option> {
        return userApi.checkPhoneStatus().map { toPhoneStatus(it) }
    }

    /**
     * userId is passed through. The SummaryDetailResponse is converted by mapSellerReputation.
     */
    override fun getSellerReputationAndSpeed(userId: String): Observable<MultipleSellerReputationAndSpeed> {
        return userApi.getSellerReputationAndSpeed(userId).map { mapSellerReputation(it) }
    }

    override fun cacheSellerReputation(reputationAndSpeed: MultipleSellerReputationAndSpeed, userId: String) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    // kind -1 deletes the avatar, 0 leaves it unchanged, any other value uploads form.file
    override fun editProfile(form: Upload): Observable<User> {
        // The three branches differ in what they send. For kind -1, the request includes kind but
        // no file. For kind 0, it sends neither kind nor file. For any other value, such as 2, it
        // sends kind plus a multipart part built from form.file, which must then be a usable File.
        // Every branch maps its UserProfile2 reply through mapUserProfile.
        val result: Observable<User> = if (form.kind == -1) {
            userApi.editProfileDeleteAvatar(form.title, form.tag, form.mimeType,
                    form.thumbnailUrl, form.statusValue, form.day, form.month,
                    form.year, form.caption, form.kind).map { mapUserProfile(it) }
        } else if (form.kind == 0) {
            userApi.editProfileWithoutAvatar(form.title, form.tag, form.mimeType,
                    form.thumbnailUrl, form.statusValue, form.day, form.month,
                    form.year, form.caption).map { mapUserProfile(it) }
        } else {
            userApi.editProfile(form.title, form.tag, form.mimeType, form.thumbnailUrl, form.statusValue,
                    form.day, form.month, form.year, form.caption, form.kind, createAvatarPart(form.file))
                    .map { mapUserProfile(it) }
        }
        return result
    }

    override fun getUser(): Observable<User> {
        return userApi.user.map { mapUser(it) }
    }

    /**
     * Throws for any arguments, including an empty userAdditionalData.
     */
    override fun saveUser(user: User?, month: String?, vararg userAdditionalData: ProfileSection) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    /**
     * The param object turns itself into a query map through toQueryMap. The repository adds
     * nothing to that map.
     */
    override fun updateNotificationSettings(pushNotificationParam: NotificationParam): Observable<BaseResponse> {
        return userApi.setPushNotificationSettings(pushNotificationParam.toQueryMap())
    }

    /**
     * Returned without mapping, because userApi already emits ThreadPermissions.
     */
    override fun getFjbCategoryPermission(): Observable<ThreadPermissions> {
        return userApi.fjbCategoryPermission
    }

    override fun setFjbCategoryPermission(threadPermissions: ThreadPermissions?) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun setUserOption(userOption: UserOption) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    /**
     * The reply is NotificationSettings and becomes a UserOption through mapUserOption.
     */
    override fun getUserOption(): Observable<UserOption> {
        return userApi.options.map { mapUserOption(it) }
    }

    /**
     * Each ProfileSection contributes its keyword, in vararg order, to one comma-joined string.
     * For example, two sections with keywords "a" and "b" are sent as "a,b" alongside the id.
     */
    override fun getUserProfile(id: String, vararg userAdditionalData: ProfileSection): Observable<User> {
        // Pre-sized to the vararg count, since exactly one keyword is added per section.
        val additionalDatum = ArrayList<String>(userAdditionalData.size)
        for (user in userAdditionalData) {
            additionalDatum.add(user.keyword)
        }
        return userApi.getUser(id, StringUtils.joinWith(additionalDatum, ",")).map { mapUserWithData(it) }
    }

    /**
     * Private mapping helpers, used from the map steps above. mapUser, mapUserProfile and
     * mapUserWithData all call UserMapper.toUser, so getUser, editProfile and getUserProfile build
     * a User in the same way.
     */
    companion object {

        private fun mapPermission(shippingProfile: ShippingProfile): ShippingDetails {
            return ShippingDetailsMapper.toShippingDetails(shippingProfile)
        }

        private fun mapSellerReputation(sellerReputationGlobalResponse: SummaryDetailResponse): MultipleSellerReputationAndSpeed {
            return SellerReputationMapper2.toMultipleSellerReputation(sellerReputationGlobalResponse)
        }

        private fun mapUser(e: UserProfile2): User {
            return UserMapper.toUser(e)
        }

        private fun mapUserProfile(e: UserProfile2): User {
            return UserMapper.toUser(e)
        }

        private fun mapUserWithData(e: UserProfile2): User {
            return UserMapper.toUser(e)
        }

        private fun mapUserOption(c: NotificationSettings): UserOption {
            return UserOptionMapper.toUserOption(c)
        }

        private fun mapSocialLogins(socialLoginResponses: List<SocialLoginResponse>): List<SocialLogin> {
            return SocialLoginMapper.mapSocialLogins(socialLoginResponses)
        }

        /**
         * phone and status are required builder arguments. submittedPhone goes into the note, and
         * isCanSendOtp sets the active flag.
         */
        private fun toPhoneStatus(response: PhoneStatusResponse): Option {
            return Option.OptionBuilder(response.phone, response.status)
                    .withNote(response.submittedPhone)
                    .withActive(response.isCanSendOtp)
                    .build()
        }

        /**
         * The file body is typed with MultipartBody.FORM and sent under the form field name
         * "userpicture", with the file's own name as the filename. OkHttp reads the file contents
         * only when the request body is written, so the file must still exist and be readable at
         * that time.
         */
        private fun createAvatarPart(file: File): MultipartBody.Part {
            val requestFile = RequestBody.create(MultipartBody.FORM, file)
            return MultipartBody.Part.createFormData("userpicture", file.name, requestFile)
        }
    }
}
