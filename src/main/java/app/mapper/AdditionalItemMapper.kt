/*
 * Maps additional item responses into SpecialThread wrappers of a requested ForumThread subtype.
 * mapAdditionalItems walks the list, and mapAdditionalItem turns each item into a thread through
 * transformItem and adds a thumbnail image. transformItem builds the thread with ListingMapper and
 * keeps it only if it matches the requested class.
 */
package app.mapper

import app.feed.FjbThread
import app.feed.ForumThread
import app.feed.ForumThread2
import app.feed.ShopItem
import app.feed.SpecialThread
import app.util.floatOrDefault
import app.util.intOrDefault
import app.util.longOrDefault
import app.util.stringOrDefault
import com.elbelia.core.data.model.Image
import com.elbelia.core.data.model.Post
import com.elbelia.core.data.model.response.AdditionalItemResponse

object AdditionalItemMapper {
    /**
     * threadType must be non-null, because the !! throws otherwise.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    private fun <T : ForumThread> transformItem(additionalItemResponse: AdditionalItemResponse, entityClass: Class<T>): T? {
        // The builder comes from selectBuilder based on thread type and id. The common fields set
        // below apply to whichever builder it picks: the first post carries only the post title,
        // and the last post carries only its date.
        val model = ListingMapper
            .selectBuilder(additionalItemResponse.threadType!!, additionalItemResponse.threadId,
                object : ListingMapper.ListingDecorator() {
                    override fun onItem(builder: ShopItem.ShopItemBuilder): ShopItem.ShopItemBuilder {
                        return super.onItem(builder)
                                .withDiscount(this.floatOrDefault(additionalItemResponse.discount))
                                .withDiscountedPrice(this.longOrDefault(additionalItemResponse.discountedPrice))
                    }

                    override fun onWanted(builder: FjbThread.AbstractBuilder<*>): FjbThread.AbstractBuilder<*> {
                        return super.onWanted(builder)
                                .withPrice(this.longOrDefault(additionalItemResponse.itemPrice))
                    }

                    override fun onDetail(builder: ForumThread2.AbstractBuilder<*>): ForumThread2.AbstractBuilder<*> {
                        return super.onDetail(builder)
                                .withHotThreadStatus(this.intOrDefault(additionalItemResponse.hotThreadStatus))
                    }
                })
                .withTitle(additionalItemResponse.stringOrDefault(additionalItemResponse.threadTitle))
                .withType(additionalItemResponse.threadType!!)
                .withSticky(additionalItemResponse.intOrDefault(additionalItemResponse.isSticky))
                .withOpen(additionalItemResponse.intOrDefault(additionalItemResponse.isOpen))
                .withFirstPost(Post.PostBuilder()
                        .setTitle(additionalItemResponse.stringOrDefault(additionalItemResponse.postTitle))
                        .build())
                .withCreatedDate(additionalItemResponse
                        .longOrDefault(additionalItemResponse.dateLine))
                .withLastPost(Post.PostBuilder()
                        .setCreatedDate(additionalItemResponse.longOrDefault(additionalItemResponse.lastPost))
                        .build())
                .build()

        // A model that is not an instance of entityClass gives null instead of being cast.
        return if (entityClass.isInstance(model)) model as T else null
    }

    @JvmStatic
    fun <T : ForumThread> mapAdditionalItems(additionalItems: List<AdditionalItemResponse>?,
            entityClass: Class<T>): List<SpecialThread<T>>? {
        // A null list returns null. Null elements and items whose model is not of entityClass are
        // dropped, so the result can be shorter than the input.
        return additionalItems?.filterNotNull()
                ?.map { mapAdditionalItem(it, entityClass) }
                ?.filterNotNull()
    }

    @JvmStatic
    private fun <T : ForumThread> mapAdditionalItem(additionalItem: AdditionalItemResponse,
            entityClass: Class<T>): SpecialThread<T>? {
        val entity = transformItem(additionalItem, entityClass)

        // Items that don't map to the requested type are skipped.
        return entity?.let {
          // A null or blank thumbnail leaves the image unset; otherwise the thumbnail string
          // becomes an Image.
          SpecialThread.Builder<T>()
            .thread(it)
            .image(additionalItem.thumbnail?.takeUnless { thumbnail -> thumbnail.isBlank() }
                    ?.let { thumbnail -> Image(thumbnail) })
            .build()
        }
    }
}
