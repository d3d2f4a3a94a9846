/*
 * Shows another user's store as a two-column endless grid inside a parent fragment that must
 * implement Callback. onCreate injects the presenter; onCreateView binds the views, hands this
 * view to the presenter, and wires the adapter and presenter into the EndlessSwipeRefreshView,
 * which then drives loading. The presenter reports back through showProducts, showError and
 * showMessage, and these forward content changes to the parent. The user id travels in the
 * arguments bundle set by newInstance, and the parent callback is held only between onAttach and
 * onDetach.
 */
package com.elbelia.fjb.features.profile.other.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

import javax.inject.Inject;

import app.core.RecyclerLayouts;

import app.feed.CursoredList;
import app.feed.FjbThread;

public class OtherProfileStoreFragment extends BaseFragment implements OtherProfileStoreView,
    OtherProfileStoreAdapter.ItemClickListener {

    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<FjbThread>, OtherProfileStoreAdapter.ViewHolder> endlessSwipeRefreshView;
    @Inject
    OtherProfileStorePresenter presenter;

    private boolean firstLoad = true;

    private OtherProfileStoreAdapter adapter;
    private Callback listener;

    private static final String ARGUMENT_USER_ID = "ARGUMENT_USER_ID";

    public interface Callback {
        void onProductSelected(FjbThread product);

        void onContentChanged();
    }

    public static OtherProfileStoreFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_USER_ID, userId);
        OtherProfileStoreFragment fragment = new OtherProfileStoreFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Needs the bound view, so call it only after onCreateView; it marks the list as nested in a
     * parent and reloads at once.
     */
    public void enableChildMode() {
        endlessSwipeRefreshView.setIsChildFragment(true);
        endlessSwipeRefreshView.onRefresh();
    }

    @Override
    public String getUserId() {
        // The arguments exist only when the fragment was made through newInstance; otherwise
        // getArguments returns null and this call throws.
        Bundle bundle = getArguments();

        return bundle.getString(ARGUMENT_USER_ID);
    }

    @Override
    public void onItemClick(FjbThread fjbThread) {
        // Restricted threads show an error instead of reaching the parent.
        if (presenter.isRestricted(fjbThread)) {
            showError(getString(R.string.general_error_viewproductrestricted));
        } else {
            listener.onProductSelected(fjbThread);
        }
    }

    @Override
    public void showError(ApiError apiError) {
        showError(apiError.getMessage());
        // Refresh errors also tell the parent that the content changed; load-more messages below
        // do not.
        listener.onContentChanged();
    }

    @Override
    public void showMessage(ApiError apiError) {
        showError(apiError.getMessage());
    }

    @Override
    public void showProducts(CursoredList<FjbThread> data) {
        listener.onContentChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment must implement Callback, or this cast throws.
        listener = (Callback)getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        firstLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_other_profile_store, container, false);
        unbinder = ButterKnife.bind(this, layout);
        // Attached before setupRecycler, because its refresh asks the presenter for data, and the
        // presenter reads the user id from this view.
        presenter.attachView(this);
        setupRecycler();
        return layout;
    }

    private void setupRecycler() {
        adapter = new OtherProfileStoreAdapter(getActivity());
        adapter.setItemClickListener(this);

        // bindViews runs before the setters that follow, which configure the views it binds.
        endlessSwipeRefreshView.bindViews();
        endlessSwipeRefreshView.setItemAdapter(adapter);
        endlessSwipeRefreshView.setObservablePresenter(presenter);
        endlessSwipeRefreshView.setLayoutManager(RecyclerLayouts.createGridLayoutManager(getActivity(),
                                                                                         endlessSwipeRefreshView.getAdapter()));
        endlessSwipeRefreshView.setNotFoundBackground(R.string.productlist_error_notfound, R.drawable.error_browse);
        // Pull-to-refresh is off; loads come only from the refresh calls in this class and from
        // endless scrolling.
        endlessSwipeRefreshView.setSwipeRefreshEnabled(false);

        // The spacing decoration is set for two columns to match the grid.
        endlessSwipeRefreshView.addItemDecoration(RecyclerLayouts.createSpacingDecoration(getActivity(),
                                                                                          2,
                                                                                          R.dimen.spacing_xsmall,
                                                                                          true));

        // firstLoad is reset only in onCreate, so this branch refreshes only on the first view
        // built by this fragment instance; onViewCreated refreshes again on every view.
        if (firstLoad) {
            endlessSwipeRefreshView.refresh();
            firstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        // The list is torn down before super, while the view is still present.
        endlessSwipeRefreshView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // State saved in onStop is restored here when the fragment becomes visible again.
        endlessSwipeRefreshView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeRefreshView.saveState();

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        endlessSwipeRefreshView.refresh();
    }
}
