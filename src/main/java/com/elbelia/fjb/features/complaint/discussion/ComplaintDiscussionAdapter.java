/*
 * Displays a paged list of discussion products for a complaint, on top of the endless-list base
 * adapter. Every page is merged into one CursoredList, and both the item count and row binding
 * read from it. Each bound row gets this adapter as its image click callback, and the adapter
 * forwards those taps to the listener set through setImageListener. The bottom divider is hidden
 * only on the last row, and only while loadingMore is false.
 */
package com.elbelia.fjb.features.complaint.discussion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbelia.core.data.model.Image;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import java.util.List;

import app.feed.CursoredList;
import app.feed.Product;

public class ComplaintDiscussionAdapter extends ItemAdapter<CursoredList<Product>, ComplaintDiscussionViewHolder>
        implements ComplaintDiscussionViewHolder.ImageClickListener {

    /**
     * The one list this adapter owns. getData returns this same instance, so callers see later
     * updates.
     */
    private final CursoredList<Product> items;
    private final Context context;
    /**
     * Set to true by replaceAllData and never reset in this class. Once it is true, every row
     * keeps its bottom divider.
     */
    private boolean loadingMore;
    private ImageClickListener imageListener;

    public interface ImageClickListener {
        void onImageClicked(List<Image> images, List<Image> videos, int startIndex);
    }

    public ComplaintDiscussionAdapter(Context context) {
        super();
        this.context = context;
        items = new CursoredList<>();
    }

    @Override
    public int getItemCount() {
        return items.getItems().size();
    }

    @Override
    public CursoredList<Product> getData() {
        return items;
    }

    @Override
    public void addItems(CursoredList<Product> pageData, boolean replace) {
        // Passes the replace flag on to CursoredList.update, which decides whether the page
        // replaces the held items or extends them.
        items.update(pageData, replace);
    }

    public void replaceAllData(CursoredList<Product> data) {
        loadingMore = true;
        addItems(data, true);
        // Notifies a full data change, since the whole list may have been swapped.
        notifyDataSetChanged();
    }

    @Override
    public boolean hasMoreItems() {
        return items.hasMore();
    }

    @Override
    public void onBindViewHolder(ComplaintDiscussionViewHolder holder, int position) {
        Product product = items.getItem(position);

        holder.bindItem(context, product, this);
        // Example: with 5 rows and loadingMore false, positions 0 to 3 show the divider and
        // position 4 hides it. INVISIBLE keeps the divider's space in the layout.
        if (loadingMore || position != getItemCount() - 1) {
            holder.getDividerBottom().setVisibility(View.VISIBLE);
        } else {
            holder.getDividerBottom().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ComplaintDiscussionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_complaint_discussion, parent, false);

        return new ComplaintDiscussionViewHolder(v);
    }

    public void setImageListener(ImageClickListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public void onImageClick(List<Image> images, List<Image> videos, int position) {
        // Requires setImageListener to have been called first. With no listener set, this call
        // throws a NullPointerException.
        imageListener.onImageClicked(images, videos, position);
    }
}
