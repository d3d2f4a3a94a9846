/*
 * Converts ThreadResponse objects into ForumThread models by choosing a builder from the thread
 * type and layering field groups from general to specific. selectBuilder creates the builder and
 * passes it to a ListingDecorator hook, and buildListing supplies hooks that each run the more
 * general hooks first. toModel, toModelOf and convertList add null handling and type filtering on
 * top. buildReply separately builds a compact ShopItem for the order mappers.
 */
package app.mapper;

import app.feed.FjbThread;
import app.feed.ForumThread;
import app.feed.ForumThread2;
import app.feed.ShopItem;
import app.util.StringUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserDetail;
import com.elbelia.core.data.model.UserGroup;
import com.elbelia.core.data.model.UserReputation;
import com.elbelia.core.data.model.response.DeleteInfoResponse;
import com.elbelia.core.data.model.response.IdNamePair;
import com.elbelia.core.data.model.response.ImageUrls;
import com.elbelia.core.data.model.response.ListingItem;
import com.elbelia.core.data.model.response.ThreadResponse;
import com.elbelia.core.data.model.response.UserSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListingMapper {

  static {
    new ListingDecorator();
  }

  /**
   * Each override calls super first, and the base hook calls the next more general hook, which
   * dispatches back into this anonymous class, so the listing fields are applied first. For type
   * 21 the order is applyListingFields, applyWantedFields, then applyItemFields, all on one
   * builder.
   */
  static ForumThread.GenericThreadBuilder buildListing(final ThreadResponse response) {
    return selectBuilder(response.getThreadType(), response.getThreadId(), new ListingDecorator() {
      @Override
      public ShopItem.ShopItemBuilder onItem(ShopItem.ShopItemBuilder builder) {
        super.onItem(builder);
        return ListingMapper.applyItemDelegate(builder, response);
      }

      @Override
      public FjbThread.AbstractBuilder<?> onWanted(FjbThread.AbstractBuilder<?> builder) {
        super.onWanted(builder);
        return ListingMapper.applyWantedDelegate(builder, response);
      }

      @Override
      public ForumThread2.AbstractBuilder<?> onDetail(ForumThread2.AbstractBuilder<?> builder) {
        super.onDetail(builder);
        return ListingMapper.applyDetailDelegate(builder, response);
      }

      @Override
      public ForumThread.GenericThreadBuilder<?> onListing(ForumThread.GenericThreadBuilder<?>
          builder) {
        super.onListing(builder);
        return ListingMapper.applyListingDelegate(builder, response);
      }
    });
  }

  /**
   * Base hooks only forward to the next more general hook and return the builder they received:
   * onItem goes to onWanted, onWanted and onDetail go to onListing, and onListing ends the chain.
   * An override that skips super drops the more general fields.
   */
  public static class ListingDecorator {

    public ShopItem.ShopItemBuilder onItem(ShopItem.ShopItemBuilder builder) {
      onWanted(builder);
      return builder;
    }

    public FjbThread.AbstractBuilder<?> onWanted(FjbThread.AbstractBuilder<?> builder) {
      onListing(builder);
      return builder;
    }

    public ForumThread2.AbstractBuilder<?> onDetail(ForumThread2.AbstractBuilder<?> builder) {
      onListing(builder);
      return builder;
    }

    public ForumThread.GenericThreadBuilder<?> onListing(ForumThread.GenericThreadBuilder<?>
        builder) {
      return builder;
    }
  }

  /**
   * Types 10, 12 and 13 get a ForumThread2.Builder through onDetail, 20 a FjbThread.Builder
   * through onWanted, 21 a ShopItemBuilder through onItem, and any other value a
   * ForumThreadBuilder through onListing; type 12 with id "t1" yields decorator.onDetail(new
   * ForumThread2.Builder("t1")).
   */
  public static ForumThread.GenericThreadBuilder selectBuilder(int threadType, String id,
      ListingDecorator decorator) {
    final ForumThread.GenericThreadBuilder builder;
    switch (threadType) {
      case 10:
      case 12:
      case 13:
        builder = decorator.onDetail(new ForumThread2.Builder(id));
        break;
      case 20:
        builder = decorator.onWanted(new FjbThread.Builder(id));
        break;
      case 21:
        builder = decorator.onItem(new ShopItem.ShopItemBuilder(id));
        break;
      default:
        builder = decorator.onListing(new ForumThread.ForumThreadBuilder(id));
        break;
    }
    return builder;
  }

  private static Category buildCategory(ThreadResponse response) {
    if (StringUtils.isBlank(response.getCommunityId())) {
      return null;
    } else {
      return new Category.CategoryBuilder(response.getCommunityId())
          .setName(response.getForumTitle())
          .build();
    }
  }

  /**
   * Prefers the embedded first post, mapped by PostMapper. Otherwise it returns null only when the
   * first-post id and thread starter are both blank and no user object exists, and in every other
   * case builds a post from the flat poster fields.
   */
  private static Post buildPost(ThreadResponse response) {

    if (response.getFirstPost() != null) {
      return PostMapper.toPost(response.getFirstPost());
    } else if (StringUtils.isBlank(response.getFirstPostId())
        && StringUtils.isBlank(response.getThreadStarter())
        && response.getUser() == null) {
      return null;
    } else {
      // The post-user id and username are used when a post-user id exists or no user object is
      // present; only a null post-user id with a user present takes that user's id, without a
      // username.
      User.UserBuilder userBuilder = response.getPostUserId() != null || response.getUser() == null
          ? new User.UserBuilder(response.getPostUserId(), response.getPostUsername())
          : new User.UserBuilder(response.getUser().getUserId());

      User user = userBuilder.setAvatar(new Image(response.getProfilePicture()))
          .setUserTitle(response.getUserTitle())
          .setDisplayName(response.getDisplayName())
          .setDetail(new UserDetail.UserDetailBuilder()
              .setVsl(response.isVsl())
              .setUserGroup(UserGroup.getInstance(response.getUsergroupId()))
              .setDonatur((response.isDonatur()))
              .setFeedback(SimpleFeedbackMapper.toSimpleFeedback(response.getFeedback()))
              .setSellerReputation(SellerReputationMapper
                  .toSellerReputation(response.getSellerReputation()))
              .build())
          .setReputation(new UserReputation.UserReputationBuilder()
              .setVerified(response.getReputationEnabled())
              .setScore(response.getReputationBox())
              .setLabel(response.getReputationTitle())
              .setNegativeScore(response.getReputation())
              .build())
          .build();

      // The post id is the first-post id unless that is blank; a blank first-post id with thread
      // starter "55" gives post id "55".
      return new Post.PostBuilder(!StringUtils.isBlank(response.getFirstPostId())
          ? response.getFirstPostId()
          : response.getThreadStarter())
          .setCreatedDate(response.getDateline())
          .setPoster(user)
          .setContentPreview(response.getContentPreview())
          .setVote(response.getVote())
          .setTotalVote(response.getTotalVote())
          .build();
    }
  }

  // The last post arrives either as a dateline number (Double or Long) or as a map holding
  // post_id and dateline.
  private static Post buildFallbackPost(ThreadResponse response) {
    // longValue keeps only the whole part of a Double, so 1500.9 becomes 1500; this branch and the
    // Long branch both attach a poster built from the last-poster id and name.
    if (response.getLastPost() instanceof Double) {
      User user = new User.UserBuilder(response.getLastPostUserId(), response.getLastPoster()).build();
      return new Post.PostBuilder(response.getLastPostId())
          .setCreatedDate(((Double) response.getLastPost()).longValue())
          .setPoster(user)
          .build();
    } else if (response.getLastPost() instanceof LinkedTreeMap) {
      Post post;
      Post.PostBuilder builder;
      // Map values are cast unchecked: post_id must be a String and dateline a Double, or the
      // casts throw ClassCastException. No poster is set in this branch, and a missing dateline
      // leaves the created date unset.
      LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) response.getLastPost();
      String idText = (String) map.get("post_id");
      builder = new Post.PostBuilder(idText);
      if (map.get("dateline") != null) {
        builder.setCreatedDate(((Double) map.get("dateline")).longValue());
      }
      post = builder.build();
      return post;
    } else {
      // Any remaining value is treated as a Long; null becomes a created date of 0, and any other
      // runtime type fails this cast with ClassCastException.
      Long lastPost = (Long) response.getLastPost();
      if (lastPost == null) {
        lastPost = 0L;
      }
      User user = new User.UserBuilder(response.getLastPostUserId(), response.getLastPoster()).build();
      return new Post.PostBuilder(response.getLastPostId())
          .setCreatedDate(lastPost)
          .setPoster(user)
          .build();
    }
  }

  static ShopItem.ShopItemBuilder applyItemDelegate(ShopItem.ShopItemBuilder builder,
      ThreadResponse response) {
    return applyItemFields(builder, response);
  }

  static FjbThread.AbstractBuilder<?>
      applyWantedDelegate(FjbThread.AbstractBuilder<?> builder, ThreadResponse response) {
    return applyWantedFields(builder, response);
  }

  static ForumThread2.AbstractBuilder<?>
      applyDetailDelegate(ForumThread2.AbstractBuilder<?> builder, ThreadResponse response) {
    return applyDetailFields(builder, response);
  }

  static ForumThread.GenericThreadBuilder<?>
      applyListingDelegate(ForumThread.GenericThreadBuilder<?> builder, ThreadResponse response) {
    return applyListingFields(builder, response);
  }

  private static ShopItem.ShopItemBuilder applyItemFields(ShopItem.ShopItemBuilder builder,
      ThreadResponse response) {

    // getImageUrls() must be non-null, since the full-size URLs and compact thumbnails are both
    // read from it.
    builder.withDiscountedPrice(response.getDiscountedPrice())
        .withDiscount(response.getDiscount())
        .withExtraAttributes(ExtraAttributeMapper.toExtraAttributes(response.getExtraAttributes()))
        .withImages(PaginatedResponse.toImages(response.getImageUrls().getUrl()))
        .withThumbnails(PaginatedResponse.toImages(response.getImageUrls().getThumbnailCompact()))
        .withPaymentMechanisms(response.getPaymentMechanisms())
        // The response has no pending-nego flag of its own: its seller-inactive flag fills it.
        .withPendingNego(response.isSellerInactive())
        .withFreeShipping(response.isFreeShipping())
        .withStock2(response.getSoldCount())
        .withInsured(response.canBuyNow())
        .withFastDelivery(response.canNego())
        .withFeatured(response.isInstantPurchase());

    // Weight, address, shipping types and methods are set only when shipping info is present.
    if (response.getShipping() != null) {
      ThreadResponse.ShippingInfo info = response.getShipping();

      // Only the names of shipping types are kept; a null or empty list yields an empty name list,
      // never null.
      List<IdNamePair> shippingTypes = info.getShippingTypes();
      List<String> shippingTypeNames = new ArrayList<>();
      if (shippingTypes != null && !shippingTypes.isEmpty()) {
        for (IdNamePair shippingType : shippingTypes) {
          shippingTypeNames.add(shippingType.getName());
        }
      }

      List<ShippingMethod> shippingMethods = new ArrayList<>();
      if (info.getMethods() != null) {
        for (String shippingMethod : info.getMethods()) {
          shippingMethods.add(new ShippingMethod.ShippingMethodBuilder().setId(shippingMethod).build());
        }
      }
      // Custom methods follow the standard ones, each with id "99" and its text as name; methods
      // ["1", "4"] plus custom ["pickup"] give three entries with ids 1, 4 and 99.
      List<String> customMethods = info.getCustomMethods() != null
          ? info.getCustomMethods()
          : java.util.Collections.<String>emptyList();
      for (String customMethod : customMethods) {
        shippingMethods.add(
            new ShippingMethod.ShippingMethodBuilder().setId("99").setName(customMethod)
                .build());
      }

      builder.withWeight(info.getWeight())
          .withAddress(AddressMapper.toAddress(info.getLocation()))
          .withShippingTypes(shippingTypeNames)
          .withShippingMethods(shippingMethods);
    }

    return builder;
  }

  /**
   * Also runs for type-21 items, before applyItemFields, because onItem passes through onWanted;
   * the item step calls withFeatured again afterwards. getImageUrls() must be non-null for the
   * thumbnail.
   */
  private static FjbThread.AbstractBuilder<?> applyWantedFields(
      FjbThread.AbstractBuilder<?> builder, ThreadResponse response) {
    return builder
        .withPrice(response.getItemPrice())
        .withPrefix(Prefix.fromPrefixes(response.getInitialPrefixId(), response.getPrefixId()))
        .withThumbnail(new Image(response.getImageUrls().getThumbnail()))
        .withCondition(ItemCondition.getInstance(response.getItemCondition()))
        .withLocation(new Location(response.getItemLocation()))
        .withQuantity(response.getSundulCount())
        .withStock(response.getSundulCountRemainder())
        .withFeatured(response.getSundulEnabled())
        .withSellerInactive(response.isSellerInactive());
  }

  private static ForumThread2.AbstractBuilder<?> applyDetailFields(
      ForumThread2.AbstractBuilder<?> builder, ThreadResponse threadResponse) {

    // With a threadStatus object its sticky, open, deleted and spam flags are used; without one
    // the top-level hot-thread value is used and a null made-by-creator flag counts as false.
    if (threadResponse.getThreadStatus() != null) {
      builder.withHotThreadStatus(threadResponse.getThreadStatus().getSticky())
          .withOpen(threadResponse.getThreadStatus().getOpen())
          .withHasDeletedPost(threadResponse.getThreadStatus().getDeleted())
          .withHasModeratedPost(threadResponse.getThreadStatus().getSpam());
    } else {
      builder.withHotThreadStatus(threadResponse.getHotThread())
          .withMadeByCreator(threadResponse.isMadeByCreator() == null ? false :
              threadResponse.isMadeByCreator());
    }

    builder.withHotThreadTitle(threadResponse.getHtTitle());
    builder.withPoll(threadResponse.getPoll());
    builder.withTotalVote(threadResponse.getTotalVote());

    // A non-blank top-level compact thumbnail wins; the content's compact thumbnail is used only
    // when it is blank, so top-level "a.jpg" and content "b.jpg" give "a.jpg".
    String thumbnailCompact = threadResponse.getThumbnailCompact();
    if (!StringUtils.isBlank(thumbnailCompact)) {
      builder.withThumbnailCompact(new Image(thumbnailCompact));
    }

    final ImageUrls content = threadResponse.getContent();
    if (content != null) {
      builder.withUrlItem(content.getUrl());
      builder.withThumbnailItem(content.getThumbnail());

      if (StringUtils.isBlank(thumbnailCompact)) {
        builder.withThumbnailCompact(new Image(content.getThumbnailCompact()));
      }
    }

    return builder;
  }

  /**
   * Runs for every thread type as the end of each hook chain; first post, last post and category
   * are built before any builder call.
   */
  private static ForumThread.GenericThreadBuilder<?>
      applyListingFields(ForumThread.GenericThreadBuilder<?> builder, ThreadResponse response) {
    final Post firstPost = buildPost(response);
    final Post lastPost = buildFallbackPost(response);
    final Category category = buildCategory(response);

    // A null meta image list counts as empty, so withMetaImages always gets a list, one Image per
    // URL in order.
    List<String> metaUrls = response.getMetaImages() == null
        ? Collections.<String>emptyList()
        : response.getMetaImages();

    List<Image> metaImages = new ArrayList<>(metaUrls.size());
    for (String metaUrl : metaUrls) {
      metaImages.add(new Image(metaUrl));
    }

    builder.withMetaImages(metaImages);

    // A moderation status object supplies five flags; without it only sticky and open are set,
    // from top-level fields.
    if (response.getModerationStatus() != null) {
      builder.withSticky(response.getModerationStatus().getSticky())
          .withOpen(response.getModerationStatus().getOpen())
          .withDeleted(response.getModerationStatus().getDeleted())
          .withSpam(response.getModerationStatus().getSpam())
          .withUnapproved(response.getModerationStatus().getUnapprove());
    } else {
      builder.withSticky(response.getSticky())
          .withOpen(response.getOpen());
    }

    DeleteInfoResponse deleteInfo = response.getDeleted();
    // When delete info exists its user must be non-null, as the deleting user's id, username and
    // display name are read from it.
    if (deleteInfo != null) {
      UserSummary deletedBy = deleteInfo.getUser();
      User user = new User.UserBuilder(deletedBy.getUserId(), deletedBy.getUsername())
          .setDisplayName(deletedBy.getDisplayName())
          .build();

      builder.withDeletedBy(user);
      builder.withDeletedReason(deleteInfo.getReason());
    }

    return builder.withTitle(response.getTitle())
        .withCreatedDate(response.getDateline())
        .withViews(response.getViews())
        .withReplies(response.getReplyCount())
        .withType(response.getThreadType())
        .withFirstPost(firstPost)
        .withLastPost(lastPost)
        .withShortUrl(response.getShortUrl())
        .withCategory(category)
        .withVoteNum(response.getVoteNum())
        .withVoteTotal(response.getVoteTotal())
        .withSharedCount(response.getSharedCount())
        .withSubscribed(response.isSubscribed())
        .withVoted(response.isRated())
        .withSearchTags(splitCsv(response.getTagSearch()))
        .withChannelId(response.getChannelId())
        .withChannelName(response.getChannelName());
  }

  /**
   * Returns null for a null list. Each response goes through toModel and is kept only if the model
   * is an instance of type, so null elements and other classes are dropped and the result can be
   * shorter than the input, in input order.
   */
  public static <T extends ForumThread> List<T>
      convertList(List<ThreadResponse> responses, Class<T> type) {
    if (responses == null) {
      return null;
    }

    List<T> threads = new ArrayList<>();
    for (ThreadResponse response : responses) {
      ForumThread thread = toModel(response);
      if (type.isInstance(thread)) {
        T forumThread = type.cast(thread);
        threads.add(forumThread);
      }
    }
    return threads;
  }

  public static ForumThread toModel(ThreadResponse threadResponse) {
    return threadResponse != null ? buildListing(threadResponse).build() : null;
  }

  /**
   * Null comes back both for a null response and for a model that is not a destination instance;
   * callers cannot tell these apart.
   */
  public static <T extends ForumThread>
  T toModelOf(ThreadResponse response, Class<T> destination) {
    ForumThread thread = toModel(response);
    return destination.isInstance(thread) ? destination.cast(thread) : null;
  }

  /**
   * Only the whole string is trimmed, not each piece, and split drops trailing empty strings: "a,
   * b," gives ["a", " b"]. Arrays.asList returns a fixed-size list.
   */
  private static List<String> splitCsv(String str) {
    return StringUtils.isBlank(str) ? Collections.<String>emptyList()
        : Arrays.asList(str.trim().split(","));
  }

  /**
   * Used by ItemSummaryMapper and ProductMapper3; the first post carries only the seller as
   * poster, and both price setters take the listing's discounted price. A null listing gives null.
   */
  public static ShopItem buildReply(ListingItem listingItem, UserSummary user) {
    if (listingItem == null) {
      return null;
    }

    User seller = DateConverter.toUser(user);
    return new ShopItem.ShopItemBuilder(listingItem.getId())
        .withTitle(listingItem.getTitle())
        .withFirstPost(new Post.PostBuilder().setPoster(seller).build())
        .withThumbnail(new Image(listingItem.getImage()))
        .withPrice(listingItem.getDiscountedPrice())
        .withDiscountedPrice(listingItem.getDiscountedPrice())
        .withFreeShipping(listingItem.isFreeShipping())
        .withFeatured(listingItem.isInstantPurchase())
        .build();
  }
}
