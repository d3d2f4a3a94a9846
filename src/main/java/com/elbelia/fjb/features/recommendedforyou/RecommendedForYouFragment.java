/*
 * Shows the recommended product list in an EndlessSwipeRefreshView that pulls pages from the
 * injected presenter into a RecommendedForYouAdapter. The category ids travel from newInstance's
 * arguments to the presenter in onCreateView, before setupList wires up the list. The first
 * onResume after onCreate starts the initial refresh. Taps on products the presenter marks as
 * restricted show an error; all others go to the host activity, which must implement Listener.
 * List state is saved in onStop and restored in onStart.
 */
package com.elbelia.fjb.features.recommendedforyou;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.RecyclerLayouts;
import app.feed.CursoredList;
import app.feed.FjbThread;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

import java.util.ArrayList;

import javax.inject.Inject;

public class RecommendedForYouFragment extends BaseFragment
        implements RecommendedForYouView, RecommendedForYouAdapter.OnItemClickListener {
    @Inject
    RecommendedForYouPresenter presenter;
    private RecommendedForYouAdapter adapter;
    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<FjbThread>, RecommendedForYouAdapter.ViewHolder> endlessSwipeRefreshView;

    private Listener listener;

    /**
     * Set only in onCreate and cleared after the first refresh, so coming back to this fragment
     * later does not reload the list.
     */
    private boolean needsRefresh;

    public interface Listener {
        void onProductSelected(FjbThread product);
    }

    private void setupList() {
        // The adapter outlives the view, so a recreated view reuses the items already loaded
        // instead of starting empty.
        if (adapter == null) {
            adapter = new RecommendedForYouAdapter(getActivity());
        }

        adapter.setOnItemClickListener(this);

        endlessSwipeRefreshView.bindViews();
        endlessSwipeRefreshView.setItemAdapter(adapter);
        endlessSwipeRefreshView.setObservablePresenter(presenter);
        endlessSwipeRefreshView.setLayoutManager(
                RecyclerLayouts.createGridLayoutManager(getActivity(), endlessSwipeRefreshView.getAdapter()));
        endlessSwipeRefreshView.setNotFoundBackground(R.string.productlist_error_notfound, R.drawable.error_browse);
        endlessSwipeRefreshView.addItemDecoration(
                RecyclerLayouts.createSpacingDecoration(getActivity(), 2, R.dimen.spacing_xsmall, true));
    }


    public static RecommendedForYouFragment newInstance(ArrayList<String> categoryIds) {
        RecommendedForYouFragment fragment = new RecommendedForYouFragment();

        Bundle args = new Bundle();
        args.putStringArrayList("ARGUMENT_CATEGORY_IDS", categoryIds);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onItemClick(FjbThread product) {
        // Restricted products never reach the host; the user sees the restricted-product message
        // instead.
        if (presenter.isProductRestricted(product)) {
            showError(getString(R.string.general_error_viewproductrestricted));
        } else {
            listener.onProductSelected(product);
        }
    }

    @Override
    public void showError(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void showFailure(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        needsRefresh = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_recommended_for_you, container, false);
        // Views are bound before anything below touches endlessSwipeRefreshView, and the presenter
        // receives its view and categories before setupList hands it to the list.
        unbinder = ButterKnife.bind(this, content);
        presenter.attachView(this);
        ArrayList<String> categoryIds = getArguments().getStringArrayList("ARGUMENT_CATEGORY_IDS");
        presenter.setCategoryIds(categoryIds);
        setupList();

        return content;
    }

    @Override
    public void onDestroyView() {
        endlessSwipeRefreshView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh) {
            endlessSwipeRefreshView.refresh();
            needsRefresh = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // restore state
        endlessSwipeRefreshView.restoreState();
    }

    @Override
    public void onStop() {
        // save state
        endlessSwipeRefreshView.saveState();

        super.onStop();
    }
}
