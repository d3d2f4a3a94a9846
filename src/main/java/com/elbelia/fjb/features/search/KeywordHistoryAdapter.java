/*
 * Keeps its own copy of the keywords, and every row decision is derived from keywords.size(): the
 * row type, the row count, the binding and the click. Positions below that size map to a keyword
 * and the single position after them to the clear row. Both row types use one layout and one
 * holder, so only the bound text differs. The click listener is attached once per created holder
 * and finds its position at tap time, so a recycled holder reports the row it currently shows.
 */
package com.elbelia.fjb.features.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords searched before, one row each, and under them a row that clears the history (shown only when
 * there are keywords). A tap on a keyword or on the clear row goes to the KeywordListener.
 */
public class KeywordHistoryAdapter extends RecyclerView.Adapter<KeywordHistoryAdapter.ViewHolder> {
    private static final int TYPE_KEYWORD = 0;
    private static final int TYPE_CLEAR = 1;

    private final Context context;
    private final List<String> keywords = new ArrayList<>();
    private KeywordListener listener;

    public KeywordHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list's elements are copied in, so later changes to the caller's list are not seen
     * here; null just empties the adapter.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords.clear();
        if (keywords != null) {
            this.keywords.addAll(keywords);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changing it without a notify call leaves the rows out of
     * step.
     */
    public List<String> getKeywords() {
        return keywords;
    }

    public void clearKeywords() {
        keywords.clear();
        notifyDataSetChanged();
    }

    public void setListener(KeywordListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 keywords, positions 0 to 2 are keywords and position 3 is the clear row.
        return position < keywords.size() ? TYPE_KEYWORD : TYPE_CLEAR;
    }

    @Override
    public int getItemCount() {
        // With no keywords the count is 0, not 1, so the clear row disappears along with them.
        return keywords.isEmpty() ? 0 : keywords.size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keyword_history, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
                // dropped.
                int position = holder.getAdapterPosition();
                if (listener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (getItemViewType(position) == TYPE_KEYWORD) {
                    listener.onKeywordClick(keywords.get(position));
                } else {
                    listener.onClearHistoryClick();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_KEYWORD) {
            holder.txtKeyword.setText(keywords.get(position));
        } else {
            holder.txtKeyword.setText(R.string.search_label_clearhistory);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtKeyword;

        ViewHolder(View itemView) {
            super(itemView);
            txtKeyword = itemView.findViewById(R.id.txt_keyword);
        }
    }

    public interface KeywordListener {
        void onKeywordClick(String keyword);

        void onClearHistoryClick();
    }
}
