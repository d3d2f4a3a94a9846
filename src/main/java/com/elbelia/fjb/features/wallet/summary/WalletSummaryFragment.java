/*
 * Shows the wallet balance, its recent history list and a line chart of balance points. It
 * refreshes them on a swipe, on the first view creation and on a wallet data-update broadcast.
 * Each refresh asks the presenter to load. The presenter then calls showData with the balance and
 * chart points, followed by onLoadCompleted, or calls onLoadError on failure. showData fills the
 * balance, the list and the visibility at once and stores the points; onLoadCompleted decides
 * whether to draw the chart or a not-enough-data title. Navigation and screen tracking go to the
 * host activity through Navigator, which the host must implement.
 */
package com.elbelia.fjb.features.wallet.summary;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.wallet.history.WalletHistoryAdapter;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;
import com.elbelia.fjb.widget.DropDownHeaderView;
import com.elbelia.fjb.widget.NotFoundBackground;

import app.core.RecyclerLayouts;
import app.feed.OrderGroup;
import app.feed.CursoredList;
import app.feed.Pair;
import app.feed.Variant;
import app.util.AndroidUtils;
import app.util.DateFormatKt;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.junit.Assert;

import androidx.core.content.ContextCompat;

public class WalletSummaryFragment extends BaseFragment implements WalletSummaryView, WalletHistoryAdapter
        .ItemClickListener, SwipeRefreshLayout.OnRefreshListener, DataUpdateBroadcastReceiver.DataUpdateListener {

    @Inject
    WalletSummaryPresenter presenter;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollView;
    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.txt_balance_date)
    TextView txtBalanceDate;
    @BindView(R.id.balance_history_list)
    RecyclerView recyclerView;
    @BindView(R.id.txt_see_more)
    TextView txtSeeMore;
    @BindView(R.id.txt_redeem)
    TextView txtRedeem;
    @BindView(R.id.txt_redeem_container)
    FrameLayout txtRedeemContainer;

    @BindView(R.id.chart)
    LineChart lineChart;
    @BindView(R.id.chart_header)
    DropDownHeaderView chartHeader;
    @BindView(R.id.txt_chart_title)
    TextView txtChartTitle;
    @BindView(R.id.divider_history_list)
    View dividerHistoryList;

    /**
     * Tied to the current view: setupViews creates it, and onDestroyView unbinds and clears it.
     */
    private NotFoundBackground emptyBackground;

    /**
     * The last non-null balance shown. The redeem click reads it, and onLoadCompleted uses it to
     * choose between the chart and the unavailable text.
     */
    private OrderGroup balance;
    /**
     * Pairs of (timestamp in seconds, value), stored by showData and drawn only once
     * onLoadCompleted runs.
     */
    private List<Pair<Long, Long>> chartPoints;

    private WalletHistoryAdapter historyAdapter;
    private Navigator navigator;

    /**
     * Set in onCreate and cleared after the first onCreateView triggers a load, so a recreated
     * view of the same fragment instance does not reload on its own.
     */
    private boolean needsRefresh;

    /**
     * Must be implemented by the host context, which onAttach casts to this type.
     */
    public interface Navigator {
        void openHistory();

        void trackScreen();

        void openTransactionDetail(Variant history);

        void openRedeem(OrderGroup balance);
    }

    public static WalletSummaryFragment newInstance() {
        return new WalletSummaryFragment();
    }

    private void setupViews(View view) {
        // The empty background is created per view. The adapter is created once per fragment
        // instance and reused when the view is recreated.
        if (emptyBackground == null) {
            emptyBackground = new NotFoundBackground(view, R.string.walletsummary_error_empty, R.drawable
                    .error_brankas);
        }

        if (historyAdapter == null) {
            historyAdapter = new WalletHistoryAdapter(getActivity());
            historyAdapter.setItemClickListener(this);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(requireActivity()));
        recyclerView.setAdapter(historyAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        setupChart();

        // Gives the drop-down header the detail section that it shows and hides; only expanding is
        // tracked.
        chartHeader.setDetail(view.findViewById(R.id.chart_detail));
        chartHeader.setListener(new DropDownHeaderView.OnToggleListener() {
            @Override
            public void onExpand() {
                tracker.trackEvent(R.string.walletsummary_ga_event_chart_category, R
                        .string.walletsummary_ga_event_chart_action, R
                        .string.walletsummary_ga_event_chart_label);
            }
        });
    }

    private void setupChart() {
        lineChart.setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent));

        // Touch, drag and scaling are all off, so the chart is for display only.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        lineChart.setDescription("");

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(getResources().getDimension(R.dimen.chart_font_size));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineColor(ContextCompat.getColor(requireActivity(), R.color.grey4));
        xAxis.setAxisLineWidth(getResources().getDimension(R.dimen.chart_axis_line_width));
        xAxis.setGridColor(ContextCompat.getColor(requireActivity(), R.color.grey3));
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String value, int index, ViewPortHandler viewPortHandler) {
                // Index 0 and below get an empty label, so the first date under the chart is never
                // drawn.
                return index <= 0 ? "" : value;
            }
        });

        YAxis yAxisLeft = lineChart.getAxisLeft();
        // Forces exactly five evenly spaced labels between the bounds that adjustYAxisRange sets.
        yAxisLeft.setLabelCount(5, true);
        yAxisLeft.setTextSize(getResources().getDimension(R.dimen.chart_font_size));
        yAxisLeft.setAxisLineColor(ContextCompat.getColor(requireActivity(), R.color.grey4));
        yAxisLeft.setAxisLineWidth(getResources().getDimension(R.dimen.chart_axis_line_width));
        yAxisLeft.setGridColor(ContextCompat.getColor(requireActivity(), R.color.grey3));
        yAxisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Values are cast to long before formatting, so any fractional part is dropped.
                return StringUtils.formatRupiah((long) value);
            }
        });

        // The data set is tied to the left axis, so the right axis is hidden entirely.
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawLabels(false);
    }

    @Override
    public void onHistoryItemClick(Variant item) {
        navigator.openTransactionDetail(item);
    }

    @Override
    public void onRefresh() {
        // The presenter ignores this call while a load is still running; the indicator then stays
        // on until that load completes or fails.
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, true);
        presenter.loadData();
    }

    @Override
    public void onLoadError(ApiError error) {
        // Hides the refresh indicator, since a failed load ends here.
        showErrorMessage(error.getMessage(), false);
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
    }

    @Override
    public void showData(Pair<OrderGroup, List<Pair<Long, Long>>> data) {
        // The balance is shown at once; the chart waits for onLoadCompleted, which reads
        // chartPoints.
        showBalance(data.getFirst());
        chartPoints = data.getSecond();
    }

    @Override
    public void onLoadCompleted(Pair<OrderGroup, List<Pair<Long, Long>>> data) {
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
        // The data argument is not read. The choice uses the stored fields, so a load whose
        // balance was null falls back to a balance from an earlier load. Example: a balance with
        // an empty item list shows the not-enough-data title and hides the chart.
        if (balance != null && !balance.getItems().isEmpty()) {
            showChart(chartPoints);
        } else {
            showChartUnavailable();
        }
    }

    private void showBalance(OrderGroup balance) {
        // A null balance leaves the screen and the stored balance unchanged, and screen tracking
        // is skipped.
        if (balance == null) {
            return;
        }

        this.balance = balance;

        // createdAt is shown as the rupiah amount and updatedAt, in seconds, as the balance date.
        // The redeem threshold below uses the same amount.
        txtBalance.setText(StringUtils.formatRupiah(balance.getCreatedAt()));
        txtBalanceDate.setText(DateFormatKt.formatWithDefaults(balance.getUpdatedAt(), TimeUnit.SECONDS,
                getString(R.string.walletsummary_format_balancedate)));

        //Setup history
        historyAdapter.setDataAndNotify(new CursoredList<>(balance.getItems(), ""));
        //Enable redeem button once the balance reaches the minimum redeem amount of Rp 10.000
        txtRedeem.setEnabled(balance.getCreatedAt() >= 10_000L);
        //Set visibility
        scrollView.setVisibility(View.VISIBLE);

        // Whether the list has rows drives four things together: the empty background, the
        // divider, the see-more link with its bottom margin, and the redeem container.
        boolean hasItems = historyAdapter.hasItems();

        emptyBackground.setVisible(!hasItems);
        dividerHistoryList.setVisibility(hasItems ? View.VISIBLE : View.GONE);

        Resources resources = getResources();
        int defaultSpacing = resources.getDimensionPixelSize(R.dimen.spacing_5xlarge);
        int noItemSpacing = resources.getDimensionPixelSize(R.dimen.spacing_xlarge);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtSeeMore.getLayoutParams();
        // With items, the see-more link gets the larger bottom spacing; with none it gets the
        // smaller one, while the link itself is hidden.
        params.setMargins(0, 0, 0, hasItems ? defaultSpacing : noItemSpacing);
        txtSeeMore.setLayoutParams(params);

        txtSeeMore.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        txtRedeemContainer.setVisibility(hasItems ? View.VISIBLE : View.GONE);

        // Called on each non-null balance, so each successful refresh tracks the screen again.
        navigator.trackScreen();
    }

    /**
     * Pads the left-axis bounds outward to whole steps of a power of ten. The step's digit count
     * comes from the maximum when the spread is at most 100,000, and otherwise from a fifth of the
     * spread. Example: a max of 250,000 and a min of 50,000 give a spread of 200,000. A fifth of
     * that is 40,000, which has five digits, so the step is 10,000 and the axis runs from 40,000
     * to 260,000.
     */
    private void adjustYAxisRange() {
        if (lineChart.isEmpty()) {
            return;
        }

        YAxis yAxis = lineChart.getAxis(YAxis.AxisDependency.LEFT);
        long max = (long) lineChart.getData().getYMax(YAxis.AxisDependency.LEFT);
        long min = (long) lineChart.getData().getYMin(YAxis.AxisDependency.LEFT);

        // Pad the bounds outward to a power of ten derived from the value range
        long range = max - min;
        int length = range <= 100_000
                ? String.valueOf(max).length()
                : String.valueOf(range / 5).length();
        int roundToIndex = length - 1;
        long base = (long) Math.pow(10.0, roundToIndex);

        // Integer division floors first, so the top lands one full step above the floored maximum
        // and the bottom one step below the floored minimum; for example, 25 steps become 26 and 5
        // steps become 4.
        max = (long) (Math.ceil(max / base + 0.5f) * base);
        min = (long) (Math.floor(min / base - 0.5f) * base);

        // The bottom is clamped at zero and the top is kept at 4 or more.
        yAxis.setAxisMaxValue(Math.max(max, 4L));
        yAxis.setAxisMinValue(Math.max(min, 0L));
    }

    private void showChart(List<Pair<Long, Long>> data) {
        if (data == null) {
            return;
        }

        List<Entry> entries = new ArrayList<>();
        List<String> axisLabel = new ArrayList<>();

        txtChartTitle.setVisibility(View.VISIBLE);

        // The title spans the first and last points in list order.
        long start = data.get(0).getFirst();
        long end = data.get(data.size() - 1).getFirst();
        String fromDate = DateFormatKt.formatWithDefaults(start, TimeUnit.SECONDS, "dd MMM yyyy");
        String toDate = DateFormatKt.formatWithDefaults(end, TimeUnit.SECONDS, "dd MMM yyyy");
        txtChartTitle.setText(getString(R.string.walletsummary_format_chartdate, fromDate, toDate));

        for (int i = 0; i < data.size(); ++i) {
            Pair<Long, Long> point = data.get(i);

            // Each point's x is its list index, not its timestamp; the dates appear only as axis
            // labels, one per point.
            entries.add(new Entry(point.getSecond(), i));
            axisLabel.add(DateFormatKt.formatWithDefaults(point.getFirst(), TimeUnit.SECONDS, "dd/MM/yyyy"));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColors(new int[]{ContextCompat.getColor(requireActivity(), R.color.teal4)});
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);

        LineData lineData = new LineData(axisLabel, lineDataSet);

        // The data must be set before adjustYAxisRange, which reads the y minimum and maximum from
        // it and returns early on an empty chart.
        lineChart.setData(lineData);

        adjustYAxisRange();

        // Update UI
        lineChart.invalidate();
        lineChart.setVisibility(View.VISIBLE);
    }

    private void showChartUnavailable() {
        // The chart is hidden, and the title shows the not-enough-data message in place of the
        // date range.
        txtChartTitle.setText(getString(R.string.walletsummary_error_format_notenoughchartdata));
        txtChartTitle.setVisibility(View.VISIBLE);

        lineChart.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement Navigator fails here with a ClassCastException; a null
        // context passes the cast and fails the assertion.
        navigator = (Navigator) context;
        Assert.assertNotNull(navigator);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens before onCreateView, which uses the presenter.
        getComponent().inject(this);
        needsRefresh = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wallet_summary, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The view is attached before setupViews and the first onRefresh, so that results from
        // that load reach this fragment.
        presenter.attachView(this);

        setupViews(view);

        if (needsRefresh) {
            onRefresh();
            needsRefresh = false;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // WALLET updates trigger a refresh through onDataUpdate.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching unsubscribes any running load, so no callback reaches the views being
        // released.
        presenter.detach();

        if (chartHeader != null) {
            chartHeader.unbindViews();
        }

        if (emptyBackground != null) {
            emptyBackground.unbind();
            // Cleared so that the next setupViews builds a new background for the new view.
            emptyBackground = null;
        }

        super.onDestroyView();
    }

    @OnClick(R.id.txt_see_more)
    void onSeeMoreClicked() {
        navigator.openHistory();
    }

    @OnClick(R.id.txt_redeem)
    void onRedeemClicked() {
        // A click before any balance has loaded does nothing.
        if (balance != null) {
            navigator.openRedeem(balance);
        }
    }

    @Override
    public void onDataUpdate(DataUpdateType dataUpdateType) {
        // Other update types are ignored.
        if (dataUpdateType == DataUpdateType.WALLET) {
            onRefresh();
        }
    }
}
