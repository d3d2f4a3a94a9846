/*
 * Models a thread as a section item that Gson fills from JSON payloads of differing shapes. The
 * fields cover author and reputation details, forum or community, votes and counts, post previews,
 * and marketplace data such as price, discount, shipping and seller state. Many fields accept
 * alternate keys, so one class can read several payloads. Three integer flags stay private and are
 * read through methods that turn the value 1 into true.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a body val with an initializer, so the implicit no-arg constructor sets null,
 * 0, 0F or false first, and any key absent from the JSON keeps that value. Gson then overwrites
 * the backing fields reflectively, which is how these vals receive data.
 */
open class ThreadResponse : SectionItem() {

    /**
     * With alternate names, either key fills the field; if a payload carries both, Gson keeps
     * whichever it reads last.
     */
    @Expose
    @SerializedName(value = "usertitle", alternate = ["post_usertitle"])
    val userTitle: String? = null

    @Expose
    @SerializedName("enable_reputation")
    val reputationEnabled: Int = 0

    @Expose
    @SerializedName("reputation")
    val reputation: Int = 0

    @Expose
    @SerializedName("reputation_title")
    val reputationTitle: String? = null

    /**
     * JvmName makes Java callers see isDonatur() instead of getDonatur(). The same is done for
     * subscribed, rated, vsl, sellerInactive and instantPurchase, but not for offered.
     */
    @Expose
    @SerializedName("is_donatur")
    @get:JvmName("isDonatur")
    val donatur: Boolean = false

    @Expose
    @SerializedName("reputation_box")
    val reputationBox: Int = 0

    @Expose
    @SerializedName("ht_title")
    val htTitle: String? = null

    /**
     * The getter is renamed getUsergroupId, so Java code must call it with that casing.
     */
    @Expose
    @SerializedName("usergroupid")
    @get:JvmName("getUsergroupId")
    val userGroupId: String? = null

    @Expose
    @SerializedName("thread_starter")
    val threadStarter: String? = null

    /**
     * Three keys can fill this, so it holds a forum or a community name depending on which key the
     * payload uses.
     */
    @Expose
    @SerializedName(value = "forum_title", alternate = ["forum_name", "community_name"])
    val forumTitle: String? = null

    @Expose
    @SerializedName("vote")
    val vote: Int = 0

    @Expose
    @SerializedName("total_vote")
    val totalVote: Long = 0

    /**
     * This field and voteTotal each take an alternate key, so both payload shapes fill the same
     * two Long fields.
     */
    @Expose
    @SerializedName(value = "vote_num", alternate = ["total_rater"])
    val voteNum: Long = 0

    @Expose
    @SerializedName(value = "vote_total", alternate = ["total_rate"])
    val voteTotal: Long = 0

    @Expose
    @SerializedName("shared_count")
    val sharedCount: Long = 0

    @Expose
    @SerializedName("is_subscribed")
    @get:JvmName("isSubscribed")
    val subscribed: Boolean = false

    @Expose
    @SerializedName("hot_thread")
    val hotThread: Int = 0

    @Expose
    @SerializedName("first_post_preview")
    val firstPostPreview: String? = null

    @Expose
    @SerializedName("meta_images")
    val metaImages: List<String>? = null

    @Expose
    @SerializedName("thumbnail_compact")
    val thumbnailCompact: String? = null

    @Expose
    @SerializedName("thread_status")
    val threadStatus: PostFlags? = null

    @Expose
    @SerializedName("moderation_status")
    val moderationStatus: PostFlags? = null

    @Expose
    @SerializedName("first_post")
    val firstPost: PostResponse2? = null

    /**
     * Typed as Any, so Gson builds generic values by default: a JSON object becomes a map, an
     * array becomes a list and a number becomes a Double. Callers must check the runtime type.
     */
    @Expose
    @SerializedName("last_post")
    val lastPost: Any? = null

    @SerializedName("is_rated")
    @get:JvmName("isRated")
    val rated: Boolean = false

    @SerializedName("content")
    val content: ImageUrls? = null

    @Expose
    @SerializedName(value = "item_condition")
    val itemCondition: String? = null

    @Expose
    @SerializedName(value = "channel_id")
    val channelId: String? = null

    @Expose
    @SerializedName(value = "item_location")
    val itemLocation: String? = null

    @Expose
    @SerializedName(value = "channel_name")
    val channelName: String? = null

    @Expose
    @SerializedName(value = "item_price")
    val itemPrice: Long = 0

    @Expose
    @SerializedName(value = "dateline")
    val dateline: Long = 0

    @Expose
    @SerializedName(value = "resources")
    val resources: ResourcesResponse? = null

    @Expose
    @SerializedName(value = "display_name")
    val displayName: String? = null

    @Expose
    @SerializedName(value = "tagsearch")
    val tagSearch: String? = null

    /**
     * A "post_id" key also fills this, so a payload keyed by post id lands here as the first post
     * id.
     */
    @Expose
    @SerializedName(value = "first_post_id", alternate = ["post_id"])
    val firstPostId: String? = null

    @Expose
    @SerializedName(value = "extra_attributes")
    val extraAttributes: List<AttributeValue>? = null

    /**
     * A "forum_id" key fills this too, so forum and community ids share one field.
     */
    @Expose
    @SerializedName(value = "community_id", alternate = ["forum_id"])
    val communityId: String? = null

    @Expose
    @SerializedName(value = "discount")
    val discount: Float = 0F

    @Expose
    @SerializedName(value = "user")
    val user: UserSummary? = null

    @Expose
    @SerializedName(value = "discounted_price")
    val discountedPrice: Long = 0

    @Expose
    @SerializedName(value = "last_post_id")
    val lastPostId: String? = null

    @Expose
    @SerializedName(value = "sundul_count")
    val sundulCount: Int = 0

    @Expose
    @SerializedName(value = "last_post_userid")
    val lastPostUserId: String? = null

    @Expose
    @SerializedName(value = "sundul_count_remainder")
    val sundulCountRemainder: Int = 0

    @Expose
    @SerializedName(value = "last_poster")
    val lastPoster: String? = null

    @Expose
    @SerializedName(value = "is_vsl")
    @get:JvmName("isVsl")
    val vsl: Boolean = false

    @Expose
    @SerializedName(value = "open")
    val open: Int = 0

    @Expose
    @SerializedName(value = "sundul_enabled")
    val sundulEnabled: Int = 0

    @Expose
    @SerializedName(value = "poll")
    val poll: Poll? = null

    @Expose
    @SerializedName(value = "payment_mechanism")
    val paymentMechanisms: List<String>? = null

    @Expose
    @SerializedName(value = "post_userid")
    val postUserId: String? = null

    @Expose
    @SerializedName(value = "shipping")
    val shipping: ShippingInfo? = null

    @Expose
    @SerializedName(value = "post_username")
    val postUsername: String? = null

    @Expose
    @SerializedName(value = "is_offered")
    val offered: Boolean = false

    @Expose
    @SerializedName(value = "prefix_id")
    val prefixId: String? = null

    /**
     * Kept private as a raw Int and read through isFreeShipping(); canBuyNow and canNego below
     * follow the same pattern.
     */
    @Expose
    @SerializedName(value = "free_shipping")
    private val freeShipping: Int = 0

    @Expose
    @SerializedName(value = "reply_count")
    val replyCount: Long = 0

    @Expose
    @SerializedName(value = "feedback")
    val feedback: FeedbackSummary? = null

    @Expose
    @SerializedName(value = "short_url")
    val shortUrl: String? = null

    @Expose
    @SerializedName(value = "sold_count")
    val soldCount: Int = 0

    @Expose
    @SerializedName(value = "sticky")
    val sticky: Int = 0

    @Expose
    @SerializedName(value = "can_buynow")
    private val canBuyNow: Int = 0

    @Expose
    @SerializedName(value = "title")
    val title: String? = null

    @Expose
    @SerializedName(value = "can_nego")
    private val canNego: Int = 0

    @Expose
    @SerializedName(value = "views")
    val views: Long = 0

    @Expose
    @SerializedName(value = "is_seller_inactive")
    @get:JvmName("isSellerInactive")
    val sellerInactive: Boolean = false

    /**
     * Unlike the other Booleans this one is nullable, so isMadeByCreator() can tell an absent key
     * apart from false.
     */
    @Expose
    @SerializedName(value = "creator")
    val creator: Boolean? = null

    @Expose
    @SerializedName(value = "is_instant_purchase")
    @get:JvmName("isInstantPurchase")
    val instantPurchase: Boolean = false

    @Expose
    @SerializedName(value = "thread_id")
    val threadId: String? = null

    @Expose
    @SerializedName(value = "seller_reputation")
    val sellerReputation: ImageOption? = null

    @Expose
    @SerializedName(value = "thread_type")
    val threadType: Int = 0

    @Expose
    @SerializedName(value = "deleted")
    val deleted: DeleteInfoResponse? = null

    @Expose
    @SerializedName(value = "initial_prefix_id")
    val initialPrefixId: String? = null

    @Expose
    @SerializedName(value = "profilepicture")
    val profilePicture: String? = null

    /**
     * Only the exact value 1 counts: can_buynow 1 gives true, while 0, 2 or an absent key gives
     * false.
     */
    fun canBuyNow() = canBuyNow == 1

    fun canNego() = canNego == 1

    fun isFreeShipping() = freeShipping == 1

    /**
     * The preview of the thread's first post.
     */
    fun getContentPreview() = firstPostPreview

    /**
     * The thread's image URLs come in its "content" object.
     */
    fun getImageUrls() = content

    /**
     * Null when the "creator" key is absent.
     */
    fun isMadeByCreator() = creator

    /**
     * Declared as a nested class, not an inner one, so Gson can create it without an enclosing
     * ThreadResponse. Its weight starts at 0 and its lists at null.
     */
    class ShippingInfo {

        @Expose
        @SerializedName(value = "weight")
        val weight: Long = 0

        @Expose
        @SerializedName(value = "methods")
        val methods: List<String>? = null

        @Expose
        @SerializedName(value = "custom_methods")
        val customMethods: List<String>? = null

        @Expose
        @SerializedName(value = "shipping_types")
        val shippingTypes: List<IdNamePair>? = null

        @Expose
        @SerializedName(value = "location")
        val location: AddressEntry? = null
    }

    /**
     * Hands this object to the visitor's base handler. Subclasses of this open class reach the
     * same handler unless they override accept.
     */
    override fun accept(visitor: SectionItem.SectionVisitor) {
        visitor.visitSectionBase(this)
    }

}
