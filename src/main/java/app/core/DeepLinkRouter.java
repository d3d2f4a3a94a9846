/*
 * Maps incoming URIs from a fixed set of hosts to app screens. A path tree built once in ROUTES
 * turns the URI path into an integer code plus the segments captured by "*". route switches on
 * that code to build the target intent, reports a tracking source or screen through RouteCallback,
 * and starts the screen with AndroidUtils.startIntents, optionally together with a main-screen
 * intent. openUri and openUriWithoutBack differ only in that flag. openForumProfile and
 * openForumThread instead hand off to a separate installed app or to its market page.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.checkout.form.CheckoutFormActivity;
import com.elbelia.fjb.features.comment.detail.CommentDetailActivity;
import com.elbelia.fjb.features.comment.list.CommentListActivity;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailActivity;
import com.elbelia.fjb.features.nego.detail.NegoDetailActivity;
import com.elbelia.fjb.features.postedproduct.PostedProductPagerActivity;
import com.elbelia.fjb.features.product.create.CreateProductActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouActivity;
import com.elbelia.fjb.features.search.SearchPagerActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.features.transaction.list.TransactionListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.util.Pair;
import app.util.AndroidUtils;
import app.util.NumberParser;
import app.util.PathMatcherNode;
import app.util.StringUtils;

/**
 * Based on URL patterns, this helper routes given URLs to the appropriate activities.
 */
public final class DeepLinkRouter {
    /**
     * Root code 0 is what match returns for a URI with no path segments, so a bare host or "/"
     * lands on case 0 and opens the main screen. Nodes created only as intermediate steps keep
     * Integer.MIN_VALUE, so "/activities/selling" alone matches no route.
     */
    private static final PathMatcherNode ROUTES = new PathMatcherNode(0);

    static {
        // All-category screen
        ROUTES.addPath("/fjb/all", 1);
        ROUTES.addPath("/category/all", 1);

        // Category pages
        ROUTES.addPath("/category/*", 2);
        // A trailing "*" with no children swallows every remaining segment, so "/category/a/b"
        // yields code 2 with captures [a, b]; only the first capture is used below.
        ROUTES.addPath("/classified/*", 2);

        // Product detail pages
        ROUTES.addPath("/post/*", 3);
        ROUTES.addPath("/product/*", 4);

        // Product detail or product comments pages.
        ROUTES.addPath("/thread/*", 5);

        // Posted Products
        ROUTES.addPath("/activities/selling/active", 6);
        ROUTES.addPath("/activities/selling/ended", 7);

        // Transactions and offers
        ROUTES.addPath("/activities/buying/purchased", 9);
        ROUTES.addPath("/activities/selling/sold", 10);
        ROUTES.addPath("/seller/offer/*", 11);

        // Invoice page
        ROUTES.addPath("/transaction/invoice/*", 12);

        // Sell screens
        ROUTES.addPath("/sell", 13);
        ROUTES.addPath("/sell/*", 13);
        ROUTES.addPath("/buy", 14);
        ROUTES.addPath("/buy/*", 14);

        // Search
        ROUTES.addPath("/search", 15);
        ROUTES.addPath("/search/fjb", 15);
        ROUTES.addPath("/search/classified", 15);

        // Comment Detail
        ROUTES.addPath("/show_post/*", 16);

        // Checkout Form
        ROUTES.addPath("/checkout/create/*", 17);

        // User Profile
        ROUTES.addPath("/profile/*", 18);

        // Recommended for you
        ROUTES.addPath("/latest_products", 19);

        // User Profile
        ROUTES.addPath("/profile/viewallclassified/*", 20);

        // Complaint detail
        ROUTES.addPath("/resolutioncenter/view_case/*", 21);
    }

    /**
     * Hosts are compared by String equality with Uri.getHost(), so a subdomain not listed here is
     * rejected before any path matching.
     */
    private static final String[] KNOWN_HOSTS =
            new String[] { "market.forum-a.example", "market.m.forum-a.example", "market.forum-b.example",
                    "market.m.forum-b.example", "www.forum-a.example", "www.forum-b.example", "m.forum-a.example",
                    "m.forum-c.example", "forum-b.example", "forum-c.example", "www.forum-c.example",
                    "com.example.market" };

    /**
     * getHost() is null for a URI without an authority; the list holds no null, so such URIs
     * return false.
     */
    private static boolean isKnownHost(Uri uri) {
        return Arrays.asList(KNOWN_HOSTS).contains(uri.getHost());
    }

    private static boolean route(Context context, Uri uri, RouteCallback routeCallback, boolean applyMainBack) {
        if (!isKnownHost(uri)) {
            return false;
        }
        // Only case 21 without a capture, and codes with no case, set this false; every other
        // matched case returns true even when its own guard starts nothing.
        boolean handled = true;

        Intent intent;
        // first is the route code and second is the segments captured by "*" in path order; on no
        // match second is empty.
        Pair<Integer, ArrayList<String>> routeResult = ROUTES.match(uri);
        int ret = routeResult.first;
        // the route description is built but not emitted
        new StringBuilder().append("Routed ").append(uri.getPath()).append(", result: ").append(ret);
        switch (ret) {
            // Each branch reports an empty source to the callback before starting its screen,
            // except case 13, which reports a screen name through routeIntent instead.
            case 0:
                routeCallback.setSource("");
                context.startActivity(MainActivity.newIntent(context));
                break;
            case 1:
                routeCallback.setSource("");
                context.startActivity(MainActivity.newAllCategoryIntent(context));
                break;
            case 2:
                if (routeResult.second.size() > 0) {
                    routeCallback.setSource("");
                    AndroidUtils.startIntents(context,
                            SearchPagerActivity.buildCategoryIntent(context, "", routeResult.second.get(0),
                                    ""),
                            applyMainBack ? MainActivity.newIntent(context) : null);
                }
                break;
            case 3:
                if (routeResult.second.size() > 0) {
                    routeCallback.setSource("");
                    AndroidUtils.startIntents(context,
                            ProductDetailActivity.newPostIntent(context, routeResult.second.get(0)),
                            applyMainBack ? MainActivity.newIntent(context) : null);
                }
                break;
            case 4:
            case 5:
                routeProduct(context, routeCallback, applyMainBack, routeResult);
                break;
            // Cases 6 to 12 pass MainActivity.newActivitiesIntent as the extra intent rather than
            // newIntent; codes 6 and 7 open the same posted-products screen.
            case 6:
                routeCallback.setSource("");
                AndroidUtils.startIntents(context, PostedProductPagerActivity.createIntent(context),
                        applyMainBack ? MainActivity.newActivitiesIntent(context) : null);
                break;
            case 7:
                routeCallback.setSource("");
                AndroidUtils.startIntents(context, PostedProductPagerActivity.createIntent(context),
                        applyMainBack ? MainActivity.newActivitiesIntent(context) : null);
                break;
            case 9:
                routeCallback.setSource("");
                AndroidUtils.startIntents(context, TransactionListActivity.buildBuyIntent(context),
                        applyMainBack ? MainActivity.newActivitiesIntent(context) : null);
                break;
            case 10:
                routeCallback.setSource("");
                AndroidUtils.startIntents(context, TransactionListActivity.buildSellIntent(context),
                        applyMainBack ? MainActivity.newActivitiesIntent(context) : null);
                break;
            case 11:
                if (routeResult.second.size() > 0) {
                    routeCallback.setSource("");
                    AndroidUtils.startIntents(context,
                            NegoDetailActivity.newIntent(context, routeResult.second.get(0)),
                            applyMainBack ? MainActivity.newActivitiesIntent(context) : null);
                }
                break;
            case 12:
                if (routeResult.second.size() > 0) {
                    routeCallback.setSource("");
                    AndroidUtils.startIntents(context,
                            TransactionDetailActivity.createIntent(context, routeResult.second.get(0)),
                            applyMainBack ? MainActivity.newActivitiesIntent(context) : null);
                }
                break;
            // No captured segment is used, so "/sell" and "/sell/anything" open the same
            // create-product screen.
            case 13:
                intent = CreateProductActivity.createIntent(context);
                routeIntent(context, routeCallback, applyMainBack, intent);
                break;
            case 15:
                // The keyword comes from the q query parameter, not the path, so
                // "/search/fjb?q=lamp" searches for lamp while "/search" with no q starts nothing.
                String keyword = uri.getQueryParameter("q");
                if (!StringUtils.isBlank(keyword)) {
                    routeCallback.setSource("");
                    AndroidUtils.startIntents(context,
                            SearchPagerActivity.buildKeywordIntent(context, keyword),
                            applyMainBack ? MainActivity.newIntent(context) : null);
                }
                break;
            case 16:
                routeCommentDetail(context, routeCallback, applyMainBack, routeResult);
                break;
            case 17:
                if (routeResult.second.size() > 0) {
                    routeCallback.setSource("");
                    AndroidUtils.startIntents(context,
                            CheckoutFormActivity.createNegotiationIntent(context,
                                    routeResult.second.get(0)),
                            applyMainBack ? MainActivity.newIntent(context) : null);
                }
                break;
            // Exact children sit before "*" children in the tree, so
            // "/profile/viewallclassified/bob" matches code 20 with [bob] rather than code 18 with
            // [viewallclassified, bob]; both codes open the profile named by the first capture.
            case 18:
            case 20:
                if (routeResult.second.size() > 0) {
                    routeCallback.setSource("");
                    AndroidUtils.startIntents(context,
                            ProfileActivity.createIntent(context, routeResult.second.get(0)),
                            applyMainBack ? MainActivity.newIntent(context) : null);
                }
                break;
            case 19:
                String forumIdsString = uri.getQueryParameter("forum_ids");
                if (!StringUtils.isBlank(forumIdsString)) {
                    // Only the whole string is trimmed before splitting, so "1, 2,3 " gives ["1",
                    // " 2", "3"], keeping the inner space.
                    List<String> forumIds = Arrays.asList(forumIdsString.trim().split(","));
                    routeCallback.setSource("");
                    AndroidUtils.startIntents(context, RecommendedForYouActivity.newIntent(context, forumIds),
                            applyMainBack ? MainActivity.newIntent(context) : null);
                }
                break;
            case 21:
                if (routeResult.second.size() > 0) {
                    routeCallback.setSource("");
                    AndroidUtils.startIntents(context,
                            ComplaintDetailActivity.createIntent(context, routeResult.second.get(0)),
                            applyMainBack ? MainActivity.newIntent(context) : null);
                } else {
                    handled = false;
                }
                break;
            // Any code without a case here, including Integer.MIN_VALUE for no match, returns
            // false and leaves the URI to the caller.
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Passes true so AndroidUtils.startIntents also receives the main or activities intent chosen
     * in each case.
     */
    public static boolean openUri(Context context, Uri uri, RouteCallback routeCallback) {
        return route(context, uri, routeCallback, true);
    }

    /**
     * Same routing with null in place of those extra intents, so only the target screen is handed
     * to AndroidUtils.startIntents.
     */
    public static boolean openUriWithoutBack(Context context, Uri uri, RouteCallback routeCallback) {
        return route(context, uri, routeCallback, false);
    }

    private static void routeCommentDetail(Context context, RouteCallback routeCallback, boolean applyMainBack, Pair<Integer, ArrayList<String>> routeResult) {
        if (routeResult.second.size() >= 2) {
            routeCallback.setSource("");
            String threadId = routeResult.second.get(0);
            // A non-numeric page defaults to 1 and takes the product-detail branch:
            // "/show_post/55/3" opens comment detail for thread 55, page 3, with main,
            // product-detail and comment-list intents, while "/show_post/55/x" opens only product
            // detail for 55.
            int postPage = NumberParser.parseIntOrDefault(routeResult.second.get(1), 1);
            if (postPage > 1) {
                AndroidUtils.startIntents(context,
                        CommentDetailActivity.createIntent(context, threadId,
                                postPage),
                        applyMainBack ? new Intent[] {
                                MainActivity.newIntent(context),
                                ProductDetailActivity.newPostIntent(context, threadId),
                                CommentListActivity.createIntentForPost(context, threadId,
                                        postPage)
                        } : null);
            } else {
                AndroidUtils.startIntents(context,
                        ProductDetailActivity.newPostIntent(context, threadId),
                        applyMainBack ? MainActivity.newIntent(context) : null);
            }
        }
    }

    /**
     * Used only for code 13; unlike the other branches it reports the create-product screen name
     * to the callback and never calls setSource.
     */
    private static void routeIntent(Context context, RouteCallback routeCallback, boolean applyMainBack, Intent intent) {
        routeCallback.trackScreen(R.string.createproduct_ga_screen);
        AndroidUtils.startIntents(context, intent,
                applyMainBack ? MainActivity.newIntent(context) : null);
    }

    /**
     * When the package is installed, the URI built from the deeplink_format_forumprofile string
     * resource is sent with setPackage so only that app receives it; otherwise the market page for
     * that package is opened.
     */
    public static void openForumProfile(Context context, String username) {
        // open in the forum app if installed
        String forumAppPackageName = "com.example.forum";
        if ( AndroidUtils.isPackageInstalled(context, forumAppPackageName)) {
            Intent marketproductIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.deeplink_format_forumprofile, username)));
            marketproductIntent.setPackage(forumAppPackageName);
            context.startActivity(marketproductIntent);
        } else {
            // opens market app so that the user can download the forum from there
            AndroidUtils.openAppMarket(context, forumAppPackageName);
        }
    }

    public static void openForumThread(Context context, String threadId) {
        // open forum app if installed
        String forumAppPackageName = "com.example.forum";
        if ( AndroidUtils.isPackageInstalled(context, forumAppPackageName)) {
            Intent marketproductIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.deeplink_format_forumthread, threadId)));
            marketproductIntent.setPackage(forumAppPackageName);
            context.startActivity(marketproductIntent);
        } else {
            // opens market app so that the user can download the forum from there
            AndroidUtils.openAppMarket(context, forumAppPackageName);
        }
    }

    /**
     * Handles codes 4 and 5, whose leaf "*" captures all remaining segments. A third capture that
     * parses as an int opens the comment list at that page, with main and thread-detail intents
     * passed alongside; anything else falls back to thread detail for the first capture.
     */
    private static void routeProduct(Context context, RouteCallback routeCallback, boolean applyMainBack, Pair<Integer, ArrayList<String>> routeResult) {
        boolean handled = false;
        if (routeResult.second.size() > 2) {
            try {
                // "/thread/123/title/2" captures [123, title, 2] and opens page 2 of thread 123's
                // comments; "/thread/123/title/last" throws here, the exception is swallowed and
                // handled stays false.
                int page = Integer.parseInt(routeResult.second.get(2));
                routeCallback.setSource("");
                String threadId = routeResult.second.get(0);
                AndroidUtils.startIntents(context,
                        CommentListActivity.createIntentForPage(context, threadId,
                                page),
                        applyMainBack ?
                                new Intent[]{
                                        MainActivity.newIntent(context),
                                        ProductDetailActivity.newThreadIntent(context, threadId) } :
                                null);
                handled = true;
            } catch (NumberFormatException ignored) {
            }
        }

        // Reached with one or two captures or a non-numeric third; get(0) exists because a "*"
        // match captures at least the current segment.
        if (!handled) {
            // Fall back to the product detail page
            routeCallback.setSource("");
            AndroidUtils.startIntents(context,
                    ProductDetailActivity.newThreadIntent(context, routeResult.second.get(0)),
                    applyMainBack ? MainActivity.newIntent(context) : null);
        }
    }
}
