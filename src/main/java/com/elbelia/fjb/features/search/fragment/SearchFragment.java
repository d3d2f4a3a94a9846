/*
 * Runs the search screen: a search input, a list of past keywords shown as suggestions, and a
 * not-found background shown whenever that list is hidden. Typed input goes to the presenter,
 * which answers through showSuggestions. A submitted query or a clicked keyword goes to the host
 * activity's SearchListener. The search input is created lazily by getSearchView and kept across
 * view recreation; setupViews rebinds it and onDestroyView unbinds it. A back press first hides a
 * visible suggestion list and only then leaves the press to the host.
 */
package com.elbelia.fjb.features.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.search.CustomSearchView;
import com.elbelia.fjb.features.search.KeywordHistoryAdapter;
import com.elbelia.fjb.widget.NotFoundBackground;

import java.util.List;

import javax.inject.Inject;

import app.core.RecyclerLayouts;
import app.util.AndroidUtils;

import org.junit.Assert;

public class SearchFragment extends BaseFragment implements SearchView,
        CustomSearchView.SearchListener, KeywordHistoryAdapter.KeywordListener, BackPressHandler {
    @BindView(R.id.list_keyword_history)
    RecyclerView listKeywordHistory;
    /**
     * Null until getSearchView is first called, which is why setupViews, onDestroyView and the
     * other callers check it or rely on the host having called getSearchView first.
     */
    private CustomSearchView searchView;
    private NotFoundBackground notFoundView;
    /**
     * Built once and reused, so suggestions persist while the fragment's view is recreated.
     */
    private KeywordHistoryAdapter historyAdapter;

    @Inject
    SearchPresenter presenter;

    /**
     * The host activity, set in onAttach; every submitted query goes out through it.
     */
    private SearchListener listener;

    /**
     * Needs listKeywordHistory to be bound already, so onCreateView calls it after
     * ButterKnife.bind. The background starts visible because no suggestions are shown yet.
     */
    private void setupViews(View view) {
        notFoundView = new NotFoundBackground(view, R.string.search_label_info, R.drawable.ic_blueguy_search);
        notFoundView.setVisible(true);

        if (historyAdapter == null) {
            historyAdapter = new KeywordHistoryAdapter(getActivity());
            historyAdapter.setListener(this);
        }

        // Set again on each call because each inflation creates a new RecyclerView.
        listKeywordHistory.setAdapter(historyAdapter);
        listKeywordHistory.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(requireActivity()));

        if (searchView != null) {
            searchView.bindViews();
        }
    }

    public interface SearchListener {
        void onQuerySubmitted(String query);
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Later calls return the same instance, and only the first call uses the context.
     */
    public CustomSearchView getSearchView(Context context) {
        if (searchView == null) {
            searchView = new CustomSearchView(context);
            searchView.setListener(this);
        }

        return searchView;
    }

    /********************************************************************************************
     * {@link CustomSearchView.SearchListener} contracts
     */

    @Override
    public void onSearchCleared() {
        // Clearing the input hides the keyboard and the list and shows the background again.
        AndroidUtils.hideKeyboard(requireActivity());
        listKeywordHistory.setVisibility(View.GONE);
        notFoundView.setVisible(true);
    }

    @Override
    public void onSearchSubmitted(String text) {
        // The query goes to the host. The background is not shown here, unlike in the cleared and
        // empty-submit cases.
        listener.onQuerySubmitted(text);
        listKeywordHistory.setVisibility(View.GONE);
    }

    @Override
    public void onEmptySearchSubmitted() {
        showError(getString(R.string.search_error_emptyinput));
        listKeywordHistory.setVisibility(View.GONE);
        notFoundView.setVisible(true);
    }

    @Override
    public void onSearchInputChanged(String input) {
        // SearchPresenterImpl answers synchronously with showSuggestions, so each change refreshes
        // the list right away.
        presenter.loadSuggestions(input);
    }

    /********************************************************************************************
     * {@link SearchView} contracts
     */

    @Override
    public void showSuggestions(List<String> suggestions) {
        // The list and the background always take opposite states. No suggestions hide the list
        // and show the background, while three keywords show the list and hide the background.
        historyAdapter.setKeywords(suggestions);
        listKeywordHistory.setVisibility(historyAdapter.getKeywords().isEmpty() ? View.GONE : View.VISIBLE);
        notFoundView.setVisible(historyAdapter.getKeywords().isEmpty());
    }

    /********************************************************************************************
     * {@link BaseFragment} contracts
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement SearchListener.
        listener = (SearchListener) context;
        Assert.assertNotNull(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onCreateView, which calls presenter.attachView.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        setupViews(view);

        tracker.trackScreen(R.string.search_ga_screen);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a searchView that getSearchView never created and a view that was
        // never set up.
        if (searchView != null) {
            searchView.unbindViews();
        }

        if (notFoundView != null) {
            notFoundView.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background is shown again on every resume, whatever the list's state.
        notFoundView.setVisible(true);
    }

    /********************************************************************************************
     * {@link KeywordHistoryAdapter.KeywordListener} contracts
     */
    @Override
    public void onKeywordClick(String keyword) {
        // Puts the keyword into the input, then submits it the same way as a typed query.
        searchView.setSearchInput(keyword);
        listener.onQuerySubmitted(keyword);
    }

    @Override
    public void onClearHistoryClick() {
        // The presenter empties the stored history and then calls clearSuggestions back on this
        // fragment.
        presenter.clearKeywordHistory();
    }

    /********************************************************************************************
     * {@link SearchView} contracts
     */
    @Override
    public void clearSuggestions() {
        // Besides emptying the adapter, this hides the list and the keyboard and shows the
        // background.
        historyAdapter.clearKeywords();
        listKeywordHistory.setVisibility(View.GONE);
        AndroidUtils.hideKeyboard(requireActivity());
        notFoundView.setVisible(true);
    }

    /********************************************************************************************
     * {@link BackPressHandler} contracts
     */
    @Override
    public boolean handleBackPress() {
        // Returns true when it consumed the press by hiding a visible list and clearing the
        // input's focus. Otherwise it returns false so the host handles the back press.
        if (listKeywordHistory.getVisibility() == View.VISIBLE) {
            listKeywordHistory.setVisibility(View.GONE);
            notFoundView.setVisible(true);
            searchView.clearFocus();
            return true;
        } else {
            return false;
        }
    }
}
