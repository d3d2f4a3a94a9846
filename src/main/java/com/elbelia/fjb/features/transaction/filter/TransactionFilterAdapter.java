/*
 * Shows the filter options as rows, marks the selected one with a check image and reports taps to
 * a listener. The adapter keeps its own copy of the options, while the selected option and the
 * transaction side are set from outside and read only when rows are bound. Because the setters do
 * not notify the adapter, a change after rows are bound shows only once those rows are bound
 * again. Row labels come from each option's buying or selling string depending on the side, and
 * the bottom dividers vary by position: ALL gets the full divider, the last row none.
 */
package com.elbelia.fjb.features.transaction.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.transaction.list.TransactionSide;

import java.util.ArrayList;
import java.util.List;

public class TransactionFilterAdapter extends RecyclerView.Adapter<TransactionFilterAdapter.ViewHolder> {

    @NonNull
    private final List<TransactionFilterOption> options;

    @NonNull
    private final Context context;

    private OnFilterClickListener listener;

    private TransactionFilterOption selectedOption;

    private TransactionSide transactionType;

    public TransactionFilterAdapter(@NonNull Context context, @NonNull List<TransactionFilterOption> filterOptions) {
        this.context = context;
        // The passed list is copied, so later changes to the caller's list cannot shift positions
        // under the adapter.
        options = new ArrayList<>();
        options.addAll(filterOptions);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_transaction_filter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener per created view; it reads the holder's current position at click time
        // because the same holder is rebound to different rows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Clicks with no valid adapter position, or while no listener is set, are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    if (listener != null) {
                        listener.onFilterOptionSelected(options.get(position));
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TransactionFilterOption filterOption = options.get(position);
        // ALL is compared by identity, which is sufficient for enum constants, and uses its own
        // label string rather than its resource ids.
        if (filterOption == TransactionFilterOption.ALL) {
            holder.txtFilter.setText(context.getString(R.string.transactionfilter_label_all));
            holder.dividerBottom.setVisibility(View.VISIBLE);
            holder.dividerBottomLight.setVisibility(View.GONE);
        } else {
            // With no transaction type set, isBuyingTransaction returns false and the selling
            // label is shown; only WAITING_FOR_FEEDBACK reads differently on the two sides.
            holder.txtFilter.setText(context.getString(isBuyingTransaction(transactionType)
                    ? filterOption.getBuyingTransactionLabelResId()
                    : filterOption.getSellingTransactionLabelResId()));
            // With the default eleven options, position 10 is last and gets no divider, positions
            // 1 through 9 get the light one.
            if (position != getItemCount() - 1) {
                holder.dividerBottom.setVisibility(View.GONE);
                holder.dividerBottomLight.setVisibility(View.VISIBLE);
            } else {
                holder.dividerBottom.setVisibility(View.GONE);
                holder.dividerBottomLight.setVisibility(View.GONE);
            }
        }
        // equals is called on the row's option, so a null selectedOption simply leaves every check
        // hidden.
        holder.imgCheck.setVisibility(filterOption.equals(selectedOption)
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void setOnFilterClickListener(@Nullable OnFilterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next bind; rows already shown are not refreshed.
     */
    public void setSelectedOption(TransactionFilterOption selectedOption) {
        this.selectedOption = selectedOption;
    }

    public void setTransactionType(TransactionSide transactionType) {
        this.transactionType = transactionType;
    }

    private boolean isBuyingTransaction(TransactionSide transactionSide) {
        return transactionSide == TransactionSide.BUY;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the generated binding and must
     * not be private for that binding to assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_filter) TextView txtFilter;
        @BindView(R.id.img_check) ImageView imgCheck;
        @BindView(R.id.divider_bottom) View dividerBottom;
        @BindView(R.id.divider_bottom_light) View dividerBottomLight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFilterClickListener {
        void onFilterOptionSelected(TransactionFilterOption option);
    }
}
