/*
 * Shows the user's cart as an endless, swipe-refreshable list driven by an injected presenter. Row
 * actions from the adapter lead to product detail, seller profile or the checkout form. The delete
 * menu asks for confirmation, then deletes either the selected titles or everything through the
 * presenter, and each delete result updates the stored cart count and refreshes the list. The
 * hosting context must implement CheckoutHost, which receives title changes, login failures and
 * checkout results. Injection happens in onCreate, views and the presenter callback are bound in
 * onCreateView, loading is triggered from onResume, and list state is saved in onStop and restored
 * in onStart.
 */
package com.elbelia.fjb.features.checkout.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.enums.SaleType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.features.checkout.form.CheckoutFormActivity;
import com.elbelia.fjb.features.checkout.form.CheckoutVM;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.profile.own.ProfileActivity;
import com.elbelia.fjb.widget.MaterialDialog;

import app.core.ListingLimits;
import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.display.ScreenConfig;
import app.feed.CursoredList;
import app.feed.ForumEntry;
import app.feed.ForumEntryStats;
import app.prefs.UserSettingsContract;
import app.util.AndroidUtils;

import app.decoration.RecyclerDivider;

import javax.inject.Inject;

public class CheckoutListFragment extends BaseFragment implements CheckoutListCallback,
        CheckoutListAdapter.CheckoutActionListener {

    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<CheckoutItem>, CheckoutItemViewHolder> endlessSwipeView;
    @Inject
    CheckoutListView presenter;
    @Inject
    UserPreferences preferences;
    @Inject
    UserSettingsContract userSettings;

    private CheckoutListAdapter adapter;
    /**
     * Set in onCreate so the first resume after creation always loads.
     */
    private boolean refreshOnResume;
    /**
     * Assigned in onAttach and nulled in onDetach. Callbacks that use it assume the fragment is
     * attached.
     */
    private CheckoutHost host;
    /**
     * Null until the options menu is created, so updateMenuVisibility checks it.
     */
    private MenuItem deleteMenuItem;

    public static CheckoutListFragment newInstance() {
        return new CheckoutListFragment();
    }

    private void setupList() {
        // The adapter survives view recreation, keeping its rows and selection. Its listener and
        // the list views are rebound every time.
        if (adapter == null) {
            adapter = new CheckoutListAdapter(getActivity(), presenter.getLapakSetting(), presenter.getPriceSetting());
        }
        adapter.setListener(this);
        endlessSwipeView.bindViews();
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        endlessSwipeView.setNotFoundBackground(R.string.checkoutlist_error_empty, R.drawable.empty_checkout);
        endlessSwipeView.setItemAdapter(adapter);
        endlessSwipeView.addItemDecoration(new RecyclerDivider.Builder(getActivity()).size(R.dimen
                .spacing_normal).color(R.color.grey3).build());
    }

    private void showDeleteAllDialog() {
        MaterialDialog.Callback callback = new MaterialDialog.Callback() {
            @Override
            public boolean isHostPaused() {
                // The dialog is shown only when this returns false.
                return isPaused();
            }

            @Override
            public void onPositiveClicked() {
                showProgressMessage(R.string.general_message_waiting);
                // The outcome of deleting everything arrives in onCategoriesLoaded or
                // onCategoriesError.
                presenter.loadCategories();
            }

            @Override
            public void onNegativeClicked() {
                // No-op
            }

            @Override
            public void onCancelled() {
                // No-op
            }
        };

        String message = getString(R.string.checkoutlist_deletedialog_message_all);
        String btn = getString(R.string.general_label_yes);
        new MaterialDialog.Builder(message, btn)
                .setTitle(getString(R.string.checkoutlist_deletedialog_title))
                .setNegativeText(getString(R.string.general_label_no))
                .setDrawableResId(R.drawable.blueguy_error)
                .setCallback(callback)
                .build()
                .showDialog(getChildFragmentManager());
    }

    private void showDeleteSelectedDialog(int categoriesItemCount) {
        MaterialDialog.Callback callback = new MaterialDialog.Callback() {
            @Override
            public boolean isHostPaused() {
                return isPaused();
            }

            @Override
            public void onPositiveClicked() {
                showProgressMessage(R.string.general_message_waiting);
                // Passes the adapter's live title set. The outcome arrives in onFilterApplied or
                // onFilterError.
                presenter.applyFilters(adapter.getSelectedKeys());
            }

            @Override
            public void onNegativeClicked() {
                // No-op
            }

            @Override
            public void onCancelled() {
                // No-op
            }
        };

        String message = getString(R.string.checkoutlist_deletedialog_message_selected,
                categoriesItemCount);
        String btn = getString(R.string.general_label_yes);
        new MaterialDialog.Builder(message, btn)
                .setTitle(getString(R.string.checkoutlist_deletedialog_title))
                .setNegativeText(getString(R.string.general_label_no))
                .setDrawableResId(R.drawable.blueguy_error)
                .setCallback(callback)
                .build()
                .showDialog(getChildFragmentManager());
    }

    private void updateMenuVisibility() {
        if (deleteMenuItem != null) {
            // The delete action is shown only when rows exist.
            deleteMenuItem.setVisible(adapter != null && adapter.hasItems());
        }
    }

    /**
     * Checks only the upper bound. For example, 7 against a maximum of 5 shows an error naming 5
     * and returns false. onPayNow rejects zero and negative values before this.
     */
    private boolean isQuantityValid(int mCurrentInputValue, int maxQuantity) {
        if (mCurrentInputValue > maxQuantity) {
            showError(getString(R.string.general_error_maxquantity, maxQuantity));
            return false;
        }
        return true;
    }

    @Override
    public void openProductDetail(int position) {
        CheckoutItem checkoutItem = adapter.getData().getItem(position);
        String threadId = checkoutItem.getItem().getCategory().getId();
        tracker.trackScreen("");
        startActivity(ProductDetailActivity.newThreadIntent(getActivity(), threadId));
    }

    @Override
    public void updateTitle() {
        // While any row is selected, the title shows the selection size. Otherwise it shows the
        // stored cart count.
        int itemCount = adapter.getSelectedKeys().size();
        if (itemCount != 0) {
            host.setTitle(getString(R.string.checkoutlist_format_title_selectedcart, itemCount));
        } else {
            host.setTitle(getString(R.string.checkoutlist_format_title, preferences.getCartCount()));
        }
    }

    @Override
    public void onPageLoaded(CursoredList<CheckoutItem> items, boolean newQuery) {
        // Only a new query's result updates the title, tracking and menu. The width reset and
        // cart-count timestamp clear run for every page, including null results.
        if (items != null && newQuery) {
            tracker.trackScreenRes(R.string.checkoutlist_ga_screen);
            if (items.isEmpty()) {
                host.setTitle(getString(R.string.checkoutlist_title));
            } else {
                host.setTitle(getString(R.string.checkoutlist_format_title, preferences.getCartCount()));
            }
            updateMenuVisibility();
        }

        ScreenConfig.getInstance().resetOverrideWidth();
        preferences.clearCartCountLastUpdate();
    }

    @Override
    public void onFilterApplied(CheckoutResponse result) {
        dismissLoading();
        if (result.isSuccess()) {
            // Selection is cleared before the refresh so that stale titles are not kept.
            adapter.clearSelection();
            preferences.setCartCount(result.getCheckoutItemCount());
            endlessSwipeView.refresh();
            tracker.trackEvent(getString(R.string.checkoutlist_ga_event_delete_category),
                    getString(R.string.checkoutlist_ga_event_delete_action),
                    getString(R.string.checkoutlist_ga_event_delete_label_selected));
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    public void onFilterError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onItemLoaded(CheckoutResponse response, int position, ForumEntry item, int newAmount) {
        if (response.isSuccess()) {
            // The rank is updated to match the server's accepted amount, so a later pay-now with
            // the same amount skips another sync.
            item.setRank(newAmount);
            adapter.notifyItemChanged(position);
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    public void onCountChanged(int local) {
        preferences.setCartCount(local);
    }

    @Override
    public void openSellerProfile(int position) {
        CheckoutItem checkoutItem = adapter.getData().getItem(position);
        ForumEntry stub = checkoutItem.getItem();
        String sellerId = stub.getCategory().getAuthor().getId();
        String userName = stub.getCategory().getAuthor().getUsername().toString();
        tracker.setSource("");
        startActivity(ProfileActivity.createIntentWithName(getActivity(), sellerId, userName));
    }

    @Override
    public void onError(ApiError error) {
        ScreenConfig.getInstance().resetOverrideWidth();
        showError(error.getMessage());
    }

    @Override
    public void onPayNow(int position, int quantity) {
        // A banned user stops here, before any tracking or navigation.
        if (checkUserBanned()) {
            return;
        }

        CheckoutItem checkoutItem = adapter.getData().getItem(position);
        ForumEntry item = checkoutItem.getItem();
        boolean isNego = item instanceof ForumEntryStats;
        // Each edit flag sends one event and is then cleared, so repeated pay taps without new
        // edits send only the pay event.
        if (checkoutItem.isQuantityChanged()) {
            tracker.trackEvent(R.string.checkoutlist_ga_event_incrementdecrement_category,
                    R.string.checkoutlist_ga_event_incrementdecrement_action,
                    R.string.checkoutlist_ga_event_incrementdecrement_label);
            checkoutItem.setQuantityChanged(false);
        }
        if (checkoutItem.isOrderAmountChanged()) {
            tracker.trackEvent(R.string.checkoutlist_ga_event_orderamount_category,
                    R.string.checkoutlist_ga_event_orderamount_action,
                    R.string.checkoutlist_ga_event_orderamount_label);
            checkoutItem.setOrderAmountChanged(false);
        }
        tracker.trackEvent(R.string.checkoutlist_ga_event_pay_category,
                isNego ? R.string.checkoutlist_ga_event_pay_action_nego : R.string.checkoutlist_ga_event_pay_action_buynow,
                R.string.checkoutlist_ga_event_pay_label);

        AndroidUtils.hideKeyboard(getActivity());

        // Non-positive amounts are rejected for both kinds. The maximum applies only to buy-now
        // and uses userSettings, not the settings the adapter was built with.
        if (quantity <= 0) {
            showError(getString(R.string.checkoutlist_error_invalidquantity));
            return;

        } else if (!isNego && !isQuantityValid(quantity,
                ListingLimits.maxQuantity(
                userSettings.getBuyNowQuantitySetting(),
                userSettings.getOfferPriceSetting(),
                item.getCategory().getDiscountedPrice())
        )) {
            return;
        }

        // A changed amount is synced through the presenter without waiting. Navigation below goes
        // ahead, and the result comes back in onItemLoaded.
        if (item.getRank() != quantity) {
            presenter.loadItem(position, item, quantity);

        }

        // Avatar and thumbnail may be missing, as in the list binding
        Image avatar = item.getCategory().getAuthor().getAvatar();
        Image thumbnail = item.getCategory().getThumbnail();
        // Every checkout starts as buy-now with the discounted price. The nego branch below
        // replaces the price with the same three-counter sum the row displays, switches the type
        // and adds the cart id.
        CheckoutVM.Builder builder = new CheckoutVM.Builder(item.getCategory().getId())
                .setCheckoutType(SaleType.BUY_NOW)
                .setUsername(item.getCategory().getAuthor().getUsername().toString())
                .setLocation(avatar == null ? "" : avatar.getUrl())
                .setStoreName(thumbnail == null ? "" : thumbnail.getUrl())
                .setItemId(item.getCategory().getTitle())
                .setQuantity(quantity)
                .setPrice(item.getCategory().getDiscountedPrice())
                .setSameAsBilling(item.getCategory().isFeatured2())
                .setContactPhone(item.getCategory().getId());
        if (isNego) {
            ForumEntryStats nego = (ForumEntryStats) item;
            builder.setPrice(nego.getViewCount() + nego.getReplyCount() + nego.getLastViewed());
            builder.setCheckoutType(SaleType.NEGO);
            builder.setCartId(nego.getLabel());
        }
        tracker.trackScreen("");
        // Request code 101 is matched in onActivityResult.
        startActivityForResult(CheckoutFormActivity.createIntent(getActivity(), builder.build()), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 101 is forwarded to the host.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            host.onCheckoutResult(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the context does not implement CheckoutHost.
        host = (CheckoutHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because onCreateView uses the presenter.
        getComponent().inject(this);
        setHasOptionsMenu(true);
        refreshOnResume = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_checkout_list, menu);
        deleteMenuItem = menu.findItem(R.id.menu_item_delete);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_checkout_list, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        // The callback is set before setupList, which reads settings from the presenter.
        presenter.setCallback(this);
        setupList();

        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The list is torn down and the presenter unsubscribed before super, so no results arrive
        // for destroyed views.
        endlessSwipeView.destroy();
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_delete) {
            // With a selection, only those titles are offered for deletion. Otherwise the whole
            // cart is offered.
            if (adapter.hasSelection()) {
                int selection = adapter.getSelectedKeys().size();
                showDeleteSelectedDialog(selection);
            } else {
                showDeleteAllDialog();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // An unverified user gets no refresh. Both triggers stay set, so the list loads on a later
        // verified resume.
        if (isVerified()) {

            if (refreshOnResume || preferences.isCheckoutListRefreshNeeded()) {

                endlessSwipeView.refresh();
                refreshOnResume = false;
                // Both triggers are cleared after one refresh, so later resumes do not reload.
                preferences.setCheckoutListRefreshNeeded(false);

            }

        } else {
            host.onNotLoggedIn();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Pairs with saveState in onStop.
        endlessSwipeView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeView.saveState();

        super.onStop();
    }

    @Override
    public void onItemError(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void onCategoriesLoaded(CheckoutResponse result) {
        dismissLoading();
        if (result.isSuccess()) {
            // Rows and selection are emptied before the refresh, so deleted items are not shown
            // while it runs.
            adapter.clearItems();
            preferences.setCartCount(result.getCheckoutItemCount());
            endlessSwipeView.refresh();
            tracker.trackEvent(getString(R.string.checkoutlist_ga_event_delete_category),
                    getString(R.string.checkoutlist_ga_event_delete_action),
                    getString(R.string.checkoutlist_ga_event_delete_label_all));
        } else {
            showError(getString(R.string.general_error_message));
        }
    }

    @Override
    public void onCategoriesError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    /**
     * Implemented by the hosting context. onAttach casts to it.
     */
    public interface CheckoutHost {

        void onNotLoggedIn();

        void setTitle(String title);

        void onCheckoutResult(Intent result);
    }

}
