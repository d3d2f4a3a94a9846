/*
 * Backs the recipient field's drop-down. The Filter's performFiltering runs off the main thread
 * and asks the SuggestionProvider about the typed token. publishResults then swaps the item list
 * on the main thread and notifies observers. getView shows each Recipient's username in a one-line
 * platform layout, and convertResultToString gives the field the text to insert when a row is
 * picked.
 */
package com.elbelia.fjb.features.pm.compose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of recipient suggestions for RecipientCompletionView. The suggestions for the typed
 * text come from the provider, asked on the filter's worker thread.
 */
public class RecipientAdapter extends BaseAdapter implements Filterable {

    /**
     * Called on the filter's worker thread, so an implementation may block.
     */
    public interface SuggestionProvider {
        List<Recipient> getSuggestions(String typedText);
    }

    private final SuggestionProvider provider;
    private final LayoutInflater inflater;
    /**
     * Never changed in place; publishResults replaces it as a whole, so getCount and getItem
     * always read one list.
     */
    private List<Recipient> items = new ArrayList<>();

    public RecipientAdapter(SuggestionProvider provider, Context context) {
        this.provider = provider;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Recipient getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. The cast holds because that platform layout's
        // root is a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        view.setText(getItem(position).getUsername());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint gives an empty list without asking the provider.
                List<Recipient> found = constraint == null ? new ArrayList<Recipient>()
                        : provider.getSuggestions(constraint.toString());
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = results.values == null ? new ArrayList<Recipient>() : (List<Recipient>) results.values;
                // An empty result invalidates the data set instead of reporting a change.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The username is the text placed in the field when a suggestion is picked.
                return ((Recipient) resultValue).getUsername();
            }
        };
    }
}
