/*
 * Connects a WalletSummaryFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and sets click listeners on the see-more and
 * redeem views that call the fragment's handlers. unbind reverses this once: it clears the
 * fragment fields and removes both listeners. A second call throws.
 */
package com.elbelia.fjb.features.wallet.summary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.DropDownHeaderView;

public class WalletSummaryFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private WalletSummaryFragment target;
    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View seeMoreView;
    private View redeemView;

    public WalletSummaryFragment_ViewBinding(final WalletSummaryFragment fragment, View source) {
        target = fragment;

        // Find required views
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container,
                "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
        // Each lookup throws when the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_container,
                "field 'scrollView'", NestedScrollView.class);
        fragment.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'",
                TextView.class);
        fragment.txtBalanceDate = Utils.findRequiredViewAsType(source, R.id.txt_balance_date,
                "field 'txtBalanceDate'", TextView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.balance_history_list, "field 'recyclerView'",
                RecyclerView.class);
        fragment.txtRedeemContainer = Utils.findRequiredViewAsType(source, R.id.txt_redeem_container,
                "field 'txtRedeemContainer'", FrameLayout.class);

        // Find clickable views and attach their listeners
        View view;
        // The view is fetched once and used for both the field and the listener, so unbind removes
        // the listener from the same instance.
        view = Utils.findRequiredView(source, R.id.txt_see_more, "field 'txtSeeMore' and method 'onSeeMoreClicked'");
        fragment.txtSeeMore = Utils.castView(view, R.id.txt_see_more, "field 'txtSeeMore'", TextView.class);

        seeMoreView = view;
        // Clicks go through a debouncing listener, so rapid repeated taps do not each reach
        // onSeeMoreClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onSeeMoreClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_redeem, "field 'txtRedeem' and method 'onRedeemClicked'");
        fragment.txtRedeem = Utils.castView(view, R.id.txt_redeem, "field 'txtRedeem'", TextView.class);

        redeemView = view;
        // The same pattern applies to redeem; onRedeemClicked itself ignores clicks before a
        // balance is loaded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onRedeemClicked();
            }
        });

        fragment.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'",
                LineChart.class);
        fragment.chartHeader = Utils.findRequiredViewAsType(source, R.id.chart_header, "field 'chartHeader'",
                DropDownHeaderView.class);
        fragment.txtChartTitle = Utils.findRequiredViewAsType(source, R.id.txt_chart_title, "field 'txtChartTitle'",
                TextView.class);
        // Looked up as a plain View, matching the field's type.
        fragment.dividerHistoryList = Utils.findRequiredView(source, R.id.divider_history_list,
                "field 'dividerHistoryList'");
    }

    @Override
    public void unbind() {
        WalletSummaryFragment fragment = this.target;

        // A second unbind throws instead of clearing again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            fragment.swipeRefreshLayout = null;
            fragment.scrollView = null;
            fragment.txtBalance = null;
            fragment.txtBalanceDate = null;
            fragment.recyclerView = null;
            fragment.txtRedeemContainer = null;
            fragment.txtSeeMore = null;
            fragment.txtRedeem = null;
            fragment.lineChart = null;
            fragment.chartHeader = null;
            fragment.txtChartTitle = null;
            fragment.dividerHistoryList = null;

            // The listeners are removed so that the released views no longer call into the
            // fragment.
            seeMoreView.setOnClickListener(null);
            seeMoreView = null;

            redeemView.setOnClickListener(null);
            redeemView = null;
        }
    }
}
