/*
 * Turns several response item types into SpecialThread entries tagged as special, info or featured
 * threads. Each list method walks its input, converts each item with the matching single-item
 * method and drops null results, so null elements vanish; a null list gives null. Single-item
 * methods copy title and image, tag the entry with a fixed SectionItemType and sometimes attach a
 * thread. Menu items and link sections get no thread, previews get a bare ForumThread, products
 * get a ShopItem with price and seller, and featured responses get ListingMapper's model.
 */
package app.mapper;

import app.feed.ForumThread;
import app.feed.ShopItem;
import app.feed.SpecialThread;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.SectionItemType;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.response.FeaturedResponse;
import com.elbelia.core.data.model.response.LinkSection;
import com.elbelia.core.data.model.response.MenuItem2;
import com.elbelia.core.data.model.response.ThreadProduct;
import com.elbelia.core.data.model.response.ThreadPreview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ThreadMapper {

    /**
     * The result is a new ArrayList that can be shorter than the input, because null items map to
     * null and are skipped.
     */
    @Nullable
    public static final List<SpecialThread<ForumThread>> toThreadPostList(@Nullable List<? extends MenuItem2> products) {
        if (products == null) {
            return null;
        }
        List<SpecialThread<ForumThread>> list = new ArrayList<>();
        for (Iterator<? extends MenuItem2> iterator = products.iterator(); iterator.hasNext(); ) {
            MenuItem2 product = iterator.next();
            SpecialThread<ForumThread> pair = toThreadPost(product);

            if (pair == null) {
                continue;
            }
            list.add(pair);
        }

        return list;
    }

    @Nullable
    public static final SpecialThread<ForumThread> toThreadPost(
        @Nullable MenuItem2 product) {
        // No thread is attached, so the entry carries only title, image and external url with the
        // SPECIAL_THREAD type.
        return product == null ?
            null :
            new SpecialThread.Builder<ForumThread>()
                .featuredTitle(product.getTitle())
                .image(new Image(product.getImage()))
                .externalUrl(product.getUrl())
                .sectionItemType(SectionItemType.SPECIAL_THREAD)
                .build();
    }

    @Nullable
    public static final List<SpecialThread<ShopItem>> toProductThreadPostList(
        @Nullable List<? extends ThreadProduct> products) {
        // Same skip-null loop as toThreadPostList, producing ShopItem-typed entries.
        if (products == null) {
            return null;
        }
        List<SpecialThread<ShopItem>> list = new ArrayList<>();
        for (Iterator<? extends ThreadProduct> iterator = products.iterator(); iterator.hasNext(); ) {
            ThreadProduct product = iterator.next();
            SpecialThread<ShopItem> pair = ThreadMapper.toProductThreadPost(product);

            if (pair == null) {
                continue;
            }
            list.add(pair);
        }

        return list;
    }

    @Nullable
    public static final SpecialThread<ShopItem> toProductThreadPost(
        @Nullable ThreadProduct product) {
        // Title and image are set on both the entry and the nested ShopItem, whose id, type, price
        // and discounted price come from the product. Seller id, username and avatar reach the
        // ShopItem only as the poster of its first Post.
        return product == null ?
            null :
            new SpecialThread.Builder<ShopItem>()
                .featuredTitle(product.getTitle())
                .image(new Image(product.getImage()))
                .externalUrl(product.getUrl())
                .sectionItemType(SectionItemType.SPECIAL_THREAD_FJB_LAPAK)
                .thread(new ShopItem.ShopItemBuilder(product.getThreadId())
                    .withTitle(product.getTitle())
                    .withType(product.getThreadType())
                    .withPrice(product.getPrice())
                    .withDiscountedPrice(product.getDiscountedPrice())
                    .withThumbnail(new Image(product.getImage()))
                    .withFirstPost(new Post.PostBuilder("")
                        .setPoster(new User.UserBuilder(product.getSellerId(), product.getSellerUsername())
                            .setAvatar(new Image(product.getSellerAvatar()))
                            .build())
                        .build())
                    .build())
                .build();
    }

    @Nullable
    public static final List<SpecialThread<ForumThread>> toSummaryThreadPostList(
        @Nullable List<? extends ThreadPreview> products) {
        if (products == null) {
            return null;
        }
        List<SpecialThread<ForumThread>> list = new ArrayList<>();
        for (Iterator<? extends ThreadPreview> iterator = products.iterator(); iterator.hasNext(); ) {
            ThreadPreview product = iterator.next();


            SpecialThread<ForumThread> pair = ThreadMapper.toSummaryThreadPost(product);

            if (pair == null) {
                continue;
            }
            list.add(pair);
        }

        return list;
    }

    @Nullable
    public static final SpecialThread<ForumThread> toSummaryThreadPost(
        @Nullable ThreadPreview product) {
        // Unlike the menu-item mapping, the description is copied and a ForumThread built from
        // just the thread id is attached.
        return product == null ?
            null :
            new SpecialThread.Builder<ForumThread>()
                .featuredTitle(product.getTitle())
                .description(product.getDescription())
                .image(new Image(product.getImage()))
                .externalUrl(product.getUrl())
                .sectionItemType(SectionItemType.SPECIAL_THREAD)
                .thread(new ForumThread.ForumThreadBuilder(product.getThreadId()).build())
                .build();
    }

    @Nullable
    public static final SpecialThread<ForumThread> toInfoThread(@Nullable LinkSection user) {
        // The LinkSection's link becomes the external url, and its description is kept; the entry
        // is tagged INFO with no thread attached.
        return user == null ?
            null :
            new SpecialThread.Builder<ForumThread>()
                .featuredTitle(user.getTitle())
                .image(new Image(user.getImage()))
                .externalUrl(user.getLink())
                .description(user.getDescription())
                .sectionItemType(SectionItemType.INFO)
                .build();
    }

    @Nullable
    public static final SpecialThread<ForumThread> toFeaturedThread(@Nullable FeaturedResponse featured) {
        // The featured response supplies the display fields and, through ListingMapper.toModel,
        // the attached thread. It is the only single-item method here that sets no external url.
        return featured == null ?
            null :
            new SpecialThread.Builder<ForumThread>()
                .featuredTitle(featured.getFeaturedTitle())
                .description(featured.getFeaturedDescription())
                .image(new Image(featured.getFeaturedImage()))
                .thread(ListingMapper.toModel(featured))
                .sectionItemType(SectionItemType.FEATURED_THREAD)
                .build();
    }
}
