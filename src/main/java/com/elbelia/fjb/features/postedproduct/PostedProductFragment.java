/*
 * Shows one tab of the user's posted products, active or sold-out depending on the Prefix
 * argument, in an endless swipe-refresh list that pages through the injected presenter. The
 * presenter reports results back through the PostedProductView callbacks, and taps on items, edit,
 * sundul and resell arrive from the adapter through PostedProductActionListener. The host activity
 * must implement PostedProductListener, which receives navigation, selection and empty-state
 * events. Per-prefix refresh-needed flags in UserPreferences link the tabs: a successful resell or
 * an accepted edit sets a flag, and onResume or the tab becoming visible clears it again through
 * refreshProductList.
 */
package com.elbelia.fjb.features.postedproduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.features.product.create.CreateProductActivity;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.fjb.widget.NotFoundBackground;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.decoration.RecyclerDivider;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.prefs.UserSettingsContract;

import javax.inject.Inject;

import org.junit.Assert;

public class PostedProductFragment extends BaseFragment implements
        PostedProductAdapter.PostedProductActionListener, PostedProductView {

    /**
     * Filled by ButterKnife.bind in onCreateView; setupViews then gives it the presenter as its
     * page source, along with the adapter, layout manager and divider.
     */
    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<FjbThread>, PostedProductAdapter.ViewHolder>
            endlessSwipeView;
    /**
     * Starts hidden in setupViews and is shown only while the latest list from the presenter is
     * empty.
     */
    @BindView(R.id.container_not_found_background)
    LinearLayout containerNotFoundBackground;
    @Inject
    PostedProductPresenter presenter;
    @Inject
    UserSettingsContract userSettings;
    @BindView(R.id.txt_navigation)
    TextView txtNavigation;
    @Inject
    UserPreferences preferences;

    /**
     * Host activity cast in onAttach and set to null in onDetach, so it can only be used while the
     * fragment is attached.
     */
    private PostedProductListener listener;
    /**
     * Read from the arguments in onCreateView; it picks the tab-specific strings and tracking
     * labels, and which refresh flag is read and cleared.
     */
    private Prefix prefix;
    private NotFoundBackground notFoundBackground;
    /**
     * Built once and kept when the view is rebuilt, because setupViews creates it only while it is
     * still null.
     */
    private PostedProductAdapter adapter;
    /**
     * Stays true until the first non-null list arrives while the tab is visible; until then
     * setUserVisibleHint does not refresh, because the first load is still pending.
     */
    private boolean firstVisit = true;

    /**
     * The prefix goes into the arguments bundle under "ARGUMENT_PREFIX" so it survives recreation
     * of the fragment; onCreateView asserts that arguments exist and reads it back.
     */
    public static PostedProductFragment newInstance(Prefix prefix) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENT_PREFIX", prefix);

        PostedProductFragment postedProductFragment = new PostedProductFragment();
        postedProductFragment.setArguments(bundle);
        return postedProductFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // PostedProductListener.
        listener = ((PostedProductListener) context);
        Assert.assertNotNull(listener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before onCreateView, which uses presenter, userSettings and
        // preferences.
        getComponent().inject(this);

        firstVisit = true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posted_product_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The view is attached before setPrefix and loadProducts so the results of the load have a
        // view to go to; detachView in onDestroyView undoes this.
        presenter.attachView(this);

        Assert.assertNotNull(getArguments());
        prefix = getArguments().getParcelable("ARGUMENT_PREFIX");
        setupViews(view);

        // The presenter needs the prefix before loadProducts, so it knows which tab's products to
        // fetch.
        presenter.setPrefix(prefix);
        presenter.loadProducts(getUserId());

        return view;
    }

    /**
     * Runs on every view creation and refreshes the adapter's listener and excluded categories.
     * bindViews is called on the endless view before the presenter, layout manager, adapter and
     * divider are handed to it.
     */
    private void setupViews(View view) {
        if (adapter == null) {
            adapter = new PostedProductAdapter(getActivity());
        }
        adapter.setListener(this);
        // Read again from user settings each time the view is built, so changes to the excluded
        // categories apply once the view is rebuilt.
        adapter.setExcludedIds(userSettings.getExcludedCategories());

        // The background itself is set visible, and its container then controls whether it shows;
        // onProductsUpdated toggles that container.
        this.notFoundBackground =
                new NotFoundBackground((ViewStub) view.findViewById(R.id.vs_not_found_background),
                        getNotFoundMessageId(), R.drawable.error_product);
        notFoundBackground.setVisible(true);
        containerNotFoundBackground.setVisibility(View.GONE);

        // WTS_ACTIVE gets the start-selling label, and every other prefix, including WTS_SOLD_OUT,
        // gets the startsundul label.
        txtNavigation.setText(prefix == Prefix.WTS_ACTIVE
                ? getString(R.string.postedproduct_button_startselling)
                : getString(R.string.postedproduct_button_startsundul));

        endlessSwipeView.bindViews();
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(
                RecyclerLayouts.createVerticalLayoutManager(requireActivity()));
        endlessSwipeView.setItemAdapter(adapter);
        endlessSwipeView.addItemDecoration(
                new RecyclerDivider.Builder(requireActivity()).color(R.color.grey3)
                        .size(R.dimen.line_size)
                        .spacing(R.dimen.spacing_normal)
                        .build());

    }

    /**
     * Only WTS_SOLD_OUT gets its own empty message, and every other prefix uses the general
     * posted-product one. A null prefix makes the switch throw NullPointerException.
     */
    private int getNotFoundMessageId() {
        switch (prefix) {
            case WTS_SOLD_OUT:
                return R.string.postedproductpager_error_notfoundsoldout;
            default:
                return R.string.postedproductpager_error_notfoundpostedproduct;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts a page load once the view is fully created and the endless list has been
        // configured in setupViews.
        endlessSwipeView.refresh();
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onCreateView: the presenter is detached, the endless view destroyed and
        // the not-found background unbound, and only then does the base class run.
        presenter.detachView();
        endlessSwipeView.destroy();

        if (notFoundBackground != null) {
            notFoundBackground.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on resume only when this prefix's flag in preferences is set. Prefixes
        // other than the two tabs never refresh here.
        if (shouldRefresh()) {
            refreshProductList();
        }
    }

    /**
     * Any prefix other than the two tabs has no flag, so it never asks for a refresh.
     */
    private boolean shouldRefresh() {
        if (prefix == Prefix.WTS_ACTIVE) {
            return preferences.isPostedProductActiveRefreshNeeded();
        } else if (prefix == Prefix.WTS_SOLD_OUT) {
            return preferences.isPostedProductSoldOutRefreshNeeded();
        } else {
            return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("BUNDLE_PREFIX", prefix);
    }

    @Override
    public void onStart() {
        super.onStart();
        // restoreState here and saveState in onStop are a pair that keep the endless view's state
        // across stop and start.
        endlessSwipeView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeView.saveState();
        super.onStop();
    }

    /**
     * The pager calls this on tab switches. Example: a resell on the sold-out tab sets the active
     * flag and switches to page 0, and this method then refreshes the active tab because
     * firstVisit is already false there.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (tracker != null) {
                trackScreenView();
            }

            if (!firstVisit && shouldRefresh()) {
                refreshProductList();
            }
        }
    }

    @OnClick(R.id.txt_navigation)
    void onNavigationButtonClicked() {
        // The event label depends on the prefix; the host then either switches to the active tab
        // (sold-out) or opens product creation.
        tracker.trackEvent(R.string.postedproduct_ga_event_category,
                R.string.postedproduct_ga_event_action,
                prefix == Prefix.WTS_ACTIVE
                        ? R.string.postedproduct_ga_event_label_wtsactive
                        : R.string.postedproduct_ga_event_label_wtssoldout);

        listener.onAddProductClicked(prefix);
    }

    /**
     * Clears this prefix's flag right after refreshing, so a later onResume or tab switch does not
     * reload the list again; other prefixes have no flag to clear.
     */
    private void refreshProductList() {
        endlessSwipeView.refresh();

        if (prefix == Prefix.WTS_ACTIVE) {
            preferences.setPostedProductActiveRefreshNeeded(false);
        } else if (prefix == Prefix.WTS_SOLD_OUT) {
            preferences.setPostedProductSoldOutRefreshNeeded(false);
        }
    }

    private void sendResellRequest(String productId) {
        // The progress message is dismissed in onActionSuccess or onRequestFailed, depending on
        // how the resell ends.
        showProgressMessage(R.string.general_message_waiting);
        presenter.resellProduct(productId);
    }

    private void trackScreenView() {
        // Resets the tracker's screen-tracked flag before reporting this tab's screen name;
        // prefixes other than the two tabs only do the reset.
        tracker.setScreenTracked(false);

        if (prefix == Prefix.WTS_ACTIVE) {
            tracker.trackScreen(R.string.postedproductpager_ga_screen_selling_active);
        } else if (prefix == Prefix.WTS_SOLD_OUT) {
            tracker.trackScreen(R.string.postedproductpager_ga_screen_selling_soldout);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position indexes the adapter's current data; restricted products show an error and
        // are not passed to the host.
        FjbThread fjbThread = adapter.getData().getItem(position);
        if (presenter.isProductRestricted(fjbThread)) {
            showError(getString(R.string.general_error_viewproductrestricted));
        } else {
            listener.onProductSelected(fjbThread);
        }
    }

    @Override
    public void onEditClick(String productId) {
        // Nothing happens when checkUserBanned returns true.
        if (!checkUserBanned()) {
            tracker.trackEvent(R.string.postedproductedit_ga_event_category,
                    R.string.postedproductedit_ga_event_action,
                    R.string.postedproductedit_ga_event_label);

            tracker.trackScreen("");
            Intent intent = CreateProductActivity.createIntentFromId(getActivity(), productId);
            // Request code 101 is the one onActivityResult checks for.
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Handles the resell result. On success it reloads this list, marks the active tab stale and
     * switches the host to it, where setUserVisibleHint or onResume does the refresh.
     */
    @Override
    public void onActionSuccess(BaseResponse baseResponse) {
        dismissLoading();
        if (baseResponse.isSuccess()) {
            endlessSwipeView.refresh();
            preferences.setPostedProductActiveRefreshNeeded(true);
            listener.onSelectActiveTab();
        } else {
            showError(getString(R.string.general_error_msg));
        }
    }

    @Override
    public void onSundulClick(String productId) {
        tracker.trackEvent(R.string.postedproductpager_ga_event_bump_category_selling,
                R.string.postedproductpager_ga_event_bump_action,
                R.string.postedproductpager_ga_event_bump_label);

        // Sent right away without a confirmation dialog, unlike resell.
        presenter.bumpProduct(productId);
    }

    @Override
    public void onResellClick(final String productId) {
        // The resell event is tracked before the ban check, so banned users are still counted.
        tracker.trackEvent(R.string.productdetail_ga_event_resell_category,
                R.string.productdetail_ga_event_resell_action,
                R.string.productdetail_ga_event_resell_label);

        if (!checkUserBanned()) {
            MaterialDialog.Callback callback = new MaterialDialog.Callback() {
                @Override
                public void onPositiveClicked() {
                    tracker.trackEvent(R.string.productdetail_ga_event_resellconfirm_category,
                            R.string.productdetail_ga_event_resellconfirm_action,
                            R.string.productdetail_ga_event_resellconfirm_label);
                    sendResellRequest(productId);
                }

                @Override
                public boolean isHostPaused() {
                    // Lets the dialog query whether this fragment is paused.
                    return isPaused();
                }

                @Override
                public void onNegativeClicked() {
                    // empty
                }

                @Override
                public void onCancelled() {
                    // empty
                }
            };

            MaterialDialog dialog = new MaterialDialog.Builder(
                    getString(R.string.postedproduct_message_resell),
                    getString(R.string.general_label_yes)).setNegativeText(
                    getString(R.string.general_label_no))
                    .setCallback(callback)
                    .build();
            dialog.showDialog(getFragmentManager());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101
                && resultCode == Activity.RESULT_OK
                && prefix == Prefix.WTS_ACTIVE) {
            // Only a successful edit started from the active tab marks it for refresh, and
            // onResume then reloads it; results on the sold-out tab are ignored.
            preferences.setPostedProductActiveRefreshNeeded(true);
        }
    }

    @Override
    public void onError(ApiError apiError) {
        showError(apiError.getMessage());
    }

    @Override
    public void onProductsLoaded(BumpResponse bumpResponse) {
        // On success the adapter's remaining count is updated for the thread in the response;
        // otherwise the response message is shown in a toast.
        if (bumpResponse.isSuccess()) {
            adapter.updateBumpRemainder(bumpResponse.getThreadId(),
                    bumpResponse.getSundulCountRemainder());
        } else {
            Toast.makeText(getContext(), bumpResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestFailed(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onProductsUpdated(CursoredList<FjbThread> threadList) {
        // Tracks the screen once, on the first non-null list that arrives while the tab is
        // visible, and then ends the first-visit state.
        if (threadList != null && firstVisit && getUserVisibleHint()) {
            trackScreenView();
            firstVisit = false;
        }

        listener.onEmptyStateChanged(threadList.isEmpty(), prefix);
        containerNotFoundBackground.setVisibility(threadList.isEmpty() ? View.VISIBLE : View
                .GONE);
    }

    @Override
    public void onSundulFailed(ApiError apiError, String productId) {
        // The item's loading state is cleared before any message appears, so the row leaves its
        // loading state whatever the error type.
        adapter.clearSundulLoading(productId);

        if (apiError.getType() == ApiError.ErrorType.OTHER) {
            // OTHER errors put the message into the sundulfail format string, and any other type
            // shows the raw message.
            Toast.makeText(getContext(),
                    getString(R.string.postedproduct_error_sundulfail, apiError.getMessage()),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), apiError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMaxSundulReached(String productId) {
        adapter.clearSundulLoading(productId);
        showError(getString(R.string.postedproduct_error_maxsundul));
    }

    @Override
    public void onSundulSuccess(String productId, int sundulRemainder) {
        // A remainder above zero fills the count into the success message, so 2 gives the text
        // with 2; zero or less shows the deplete message.
        String message = sundulRemainder > 0 ? getString(
                R.string.postedproduct_message_sundulsuccess, sundulRemainder) :
                getString(R.string.postedproduct_message_sunduldeplete);

        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLapakEditClick() {
        // A non-cancelable, OK-only notice with no action on any button; it is skipped when the
        // fragment is paused.
        MaterialDialog dialog = new MaterialDialog.Builder(getString(R.string
                .general_error_editinstantpurchase),
                getString(R.string.general_label_ok))
                .setCancelable2(false)
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        // empty
                    }

                    @Override
                    public boolean isHostPaused() {
                        return isPaused();
                    }

                    @Override
                    public void onNegativeClicked() {
                        // empty
                    }

                    @Override
                    public void onCancelled() {
                        // empty
                    }
                })
                .build();

        if (!isPaused()) {
            dialog.showDialog(getFragmentManager());
        }
    }

    /**
     * Implemented by the host activity, which onAttach requires.
     */
    public interface PostedProductListener {

        void onSelectActiveTab();
        void onProductSelected(FjbThread selectedProduct);
        void onAddProductClicked(Prefix prefix);
        void onEmptyStateChanged(boolean isEmpty, Prefix prefix);
    }
}
