/*
 * Shows the category list with pull-to-refresh and a text filter, and reports a chosen category to
 * the hosting activity, which must implement OnCategorySelectedListener. The presenter is attached
 * in onCreateView and performs the loads. Its callbacks showCategories, showError and
 * onLoadCompleted fill the adapter and stop the spinner, and onLoadCompleted re-applies any filter
 * text to the fresh data. The adapter outlives the view: it is attached to the RecyclerView in
 * onStart and detached in onStop, and the list's saved state is carried across in restoredState.
 * Chooser mode comes from a fragment argument, and the presenter reads it through isChooserMode.
 */
package com.elbelia.fjb.features.category;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.FilterView;

import java.util.List;

import javax.inject.Inject;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.util.AndroidUtils;
import app.util.StringUtils;

public class CategoryFragment extends BaseFragment implements CategoryView,
        SwipeRefreshLayout.OnRefreshListener, CategoryAdapter.OnCategoryClickListener,
        FilterView.Listener, DataUpdateBroadcastReceiver.DataUpdateListener {

    @Inject
    CategoryPresenter presenter;
    @Inject
    UserPreferences preferences;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.list_categories)
    RecyclerView listCategories;
    @BindView(R.id.filter_view)
    FilterView filterView;

    private CategoryAdapter adapter;
    private OnCategorySelectedListener listener;
    private boolean chooserMode;
    /**
     * Holds the RecyclerView's saved view state from onStop until the next onStart, while the
     * adapter is detached.
     */
    private final SparseArray<Parcelable> restoredState = new SparseArray<>();
    /**
     * True until the first onCreateView starts a load. Later view recreations reuse the adapter's
     * data and only track the screen.
     */
    private boolean firstLoad;
    /**
     * True from onResume until onDestroyView. It is passed to resetFilter as restoreAll, so
     * clearing the filter before a resume leaves the current rows in place instead of restoring
     * the roots.
     */
    private boolean resumed;

    public static CategoryFragment newBrowseInstance() {
        return new CategoryFragment();
    }

    public static CategoryFragment newChooserInstance() {
        CategoryFragment fragment = new CategoryFragment();

        Bundle args = new Bundle();
        args.putBoolean("ARGUMENT_CHOOSER_MODE", true);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onRefresh() {
        // The filter text is cleared first so that onLoadCompleted does not re-filter the reloaded
        // list.
        filterView.clearText();
        loadCategories();
    }

    @Override
    public void onCategoryClick(String categoryId, String categoryName) {
        listener.onCategorySelected(categoryId, categoryName);
    }

    @Override
    public void onLoadCompleted() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);

        // setCategories has just reset the adapter to the unfiltered roots, so any text still in
        // the filter is applied again to the new data.
        if (!StringUtils.isBlank(filterView.getText())) {
            adapter.createFilter().filter(filterView.getText());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cast here, so a host without OnCategorySelectedListener fails with
        // ClassCastException on attach.
        listener = (OnCategorySelectedListener) context;
    }

    @Override
    public void onCloseClicked() {
        adapter.resetFilter(resumed);
        AndroidUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        firstLoad = true;
        resumed = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_browse_category, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        if (getArguments() != null) {
            chooserMode = getArguments().getBoolean("ARGUMENT_CHOOSER_MODE");
        }

        // The adapter survives view recreation, which keeps its data and expansion state. Only the
        // layout manager is created anew each time.
        if (adapter == null) {
            adapter = new CategoryAdapter(getActivity());
            adapter.setOnCategoryClickListener(this);
        }

        listCategories.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        if (!chooserMode) {
            listCategories.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // In browse mode, starting a drag hides the keyboard.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        AndroidUtils.hideKeyboard(getActivity());
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }

        swipeContainer.setOnRefreshListener(this);
        filterView.setListener(this);

        if (firstLoad) {
            loadCategories();
            firstLoad = false;
        } else {
            tracker.trackScreen(R.string.category_ga_screen_tag);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        swipeContainer.setRefreshing(false);
        swipeContainer.clearAnimation();
        resumed = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload happens when the adapter is empty or when a preference flag requests it. The
        // flag is cleared as soon as the request is made, not when it succeeds. A request made
        // while a load is already running is dropped by the presenter.
        if (!adapter.hasVisibleItems() || preferences.isCategoriesRefreshNeeded()) {
            loadCategories();
            preferences.setCategoriesRefreshNeeded(false);
        }
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        listCategories.setAdapter(adapter);
        // State can only be restored once the adapter is set again, because onStop removed it. The
        // map is emptied afterwards so the old state is not applied twice.
        listCategories.restoreHierarchyState(restoredState);
        restoredState.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The map is cleared before saving so it holds only the current state. The adapter is
        // removed after the save.
        restoredState.clear();
        listCategories.saveHierarchyState(restoredState);
        listCategories.setAdapter(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerDataUpdateReceiver(this);
    }

    private void loadCategories() {
        AndroidUtils.setRefreshingSafe(swipeContainer, true);
        presenter.getCategories();
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        // Only CATEGORY updates act here, and they follow the pull-to-refresh path, which also
        // clears the filter text.
        if (dataUpdateType == DataUpdateType.CATEGORY) {
            onRefresh();
        }
    }

    @Override
    public boolean isChooserMode() {
        return chooserMode;
    }

    @Override
    public void showCategories(List<CategoryItem> categories) {
        adapter.setCategories(categories);
        if (chooserMode) {
            tracker.trackScreenRes(R.string.category_ga_screen_browse);
        } else {
            tracker.trackScreen(R.string.category_ga_screen_browse);
        }
    }

    @Override
    public void showError(ApiError apiError) {
        showErrorMessage(apiError.getMessage(), false);
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
    }

    @Override
    public void onQueryChanged(String query) {
        // A blank query leaves filter mode. Any other query filters a snapshot of the roots
        // asynchronously, and the list changes only when publishResults runs.
        if (StringUtils.isBlank(query)) {
            adapter.resetFilter(resumed);
        } else {
            adapter.createFilter().filter(query);
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(String categoryId, String categoryName);
    }

}
