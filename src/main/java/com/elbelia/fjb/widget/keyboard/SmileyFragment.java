/*
 * Shows the smiley picker: a row of categories above two grids, one for small and one for large
 * smileys, with refresh and error states. The injected presenter loads the categories and reports
 * back through onCategoriesLoaded, onLoadingCompleted and onLoadingError. After loading, the first
 * category is shown, and later category taps come in through onCategorySelected. A pick in either
 * grid goes to onSmileySelected and then to the SmileySelectionListener set by the toolbar. A
 * data-update broadcast of type SMILEY starts a new load.
 */
package com.elbelia.fjb.widget.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import app.core.RecyclerLayouts;

import app.feed.Carousel;
import app.feed.CarouselItem;

import java.util.List;

import javax.inject.Inject;

public class SmileyFragment extends BaseFragment implements SmileyCategoryCallback,
        SmileyAdapter.SmileyAdapterListener,
        SmileyCategoryAdapter.CategoryAdapterListener,
        DataUpdateBroadcastReceiver.DataUpdateListener {

    @Inject
    SmileyCategoryContract presenter;

    @BindView(R.id.list_smileys_large)
    RecyclerView listSmileysLarge;

    @BindView(R.id.list_smileys_small)
    RecyclerView listSmileysSmall;

    @BindView(R.id.container_refresh)
    RelativeLayout containerRefresh;

    @BindView(R.id.progress_refresh)
    ProgressBar progressRefresh;

    @BindView(R.id.container_error)
    LinearLayout containerError;

    @BindView(R.id.list_smiley_categories)
    RecyclerView listSmileyCategories;

    @BindView(R.id.txt_error)
    TextView txtError;

    @BindView(R.id.txt_refresh)
    TextView txtRefresh;

    /**
     * Receives picks from both grids; picks are dropped while it is null.
     */
    private SmileySelectionListener listener;
    private SmileyCategoryAdapter categoryAdapter;

    private SmileyAdapter smallAdapter;
    private SmileyAdapter largeAdapter;

    @Override
    protected boolean isAutoRefreshEnabled() {
        return false;
    }

    public interface SmileySelectionListener {
        void onSmileySelected(CarouselItem item);
    }

    public static SmileyFragment newInstance() {
        return new SmileyFragment();
    }

    /**
     * The category's item count chooses the size type. Only one grid is visible at a time, and its
     * layout manager is rebuilt with that type's column count on every call.
     */
    private void showSmileysFor(Carousel category) {
        SmileySizeType type = SmileySizeType.getSmileySizeType(category.getCount());
        if (type.isBigSmileySizeType()) {
            listSmileysSmall.setVisibility(View.GONE);
            listSmileysLarge.setVisibility(View.VISIBLE);

            largeAdapter.setSmileys(category.getItems());
            listSmileysLarge.setLayoutManager(new GridLayoutManager(getActivity(), type.getTotalItemPerRow()));
        } else {
            listSmileysLarge.setVisibility(View.GONE);
            listSmileysSmall.setVisibility(View.VISIBLE);

            smallAdapter.setSmileys(category.getItems());
            listSmileysSmall.setLayoutManager(new GridLayoutManager(getActivity(), type.getTotalItemPerRow()));
        }
    }

    public void setListener(SmileySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCategorySelected(Carousel carousel) {
        showSmileysFor(carousel);
    }

    @Override
    public void onCategoriesLoaded(List<Carousel> categories) {
        categoryAdapter.setCategories(categories);

        // Throws IndexOutOfBoundsException if the presenter delivers an empty list.
        showSmileysFor(categories.get(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView uses the presenter.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smiley, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.setListener(this);

        // The adapters are created once and outlive view recreation, so their data and the
        // category selection carry over. Listeners and RecyclerView attachments are set again for
        // each new view.
        if (categoryAdapter == null) {
            categoryAdapter = new SmileyCategoryAdapter(getActivity());
        }
        categoryAdapter.setListener(this);

        listSmileyCategories.setAdapter(categoryAdapter);
        listSmileyCategories.setLayoutManager(RecyclerLayouts.createHorizontalLayoutManager(getActivity()));

        if (smallAdapter == null) {
            smallAdapter = new SmileyAdapter(getActivity(), SmileySizeType.SMALL.getTotalItemPerRow(), SmileySizeType.SMALL.getSmileyHeightScale());
        }
        smallAdapter.setListener(this);
        listSmileysSmall.setAdapter(smallAdapter);

        if (largeAdapter == null) {
            largeAdapter = new SmileyAdapter(getActivity(), SmileySizeType.BIG.getTotalItemPerRow(), SmileySizeType.BIG.getSmileyHeightScale());
        }
        largeAdapter.setListener(this);
        listSmileysLarge.setAdapter(largeAdapter);

        // Categories are requested again each time the view is created.
        presenter.getSmileyCategories();
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @OnClick(R.id.txt_refresh)
    void onRefreshClicked() {
        // Only onLoadingError hides this indicator again; onLoadingCompleted hides the whole
        // refresh container instead.
        progressRefresh.setVisibility(View.VISIBLE);
        presenter.getSmileyCategories();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once the view exists; onDataUpdate then reloads categories for SMILEY updates
        // and ignores other types.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType type) {
        if (type == DataUpdateType.SMILEY) {
            presenter.getSmileyCategories();
        }
    }

    @Override
    public void onLoadingCompleted() {
        containerRefresh.setVisibility(View.GONE);
        listSmileyCategories.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSmileySelected(CarouselItem item) {
        if (listener != null) {
            listener.onSmileySelected(item);
        }
    }

    @Override
    public void onLoadingError(ApiError apiError) {
        progressRefresh.setVisibility(View.GONE);
        containerError.setVisibility(View.VISIBLE);
        txtError.setText(getString(R.string.general_error_message));
    }
}
