/*
 * Fills a showcase row holder's icon, title, see-more label and horizontal list from the inflated
 * layout by id, and unbind sets the same four fields back to null.
 */
package com.elbelia.fjb.features.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ShowcaseAdapter$ShowcaseViewHolder_ViewBinding implements Unbinder {
    private ShowcaseAdapter.ShowcaseViewHolder target;

    public ShowcaseAdapter$ShowcaseViewHolder_ViewBinding(ShowcaseAdapter.ShowcaseViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type, so the layout must define all four ids.
        target.imgShowcaseIcon = Utils.findRequiredViewAsType(source, R.id.img_showcase_icon, "field 'imgShowcaseIcon'", ImageView.class);
        target.txtShowcaseTitle = Utils.findRequiredViewAsType(source, R.id.txt_showcase_title, "field 'txtShowcaseTitle'", TextView.class);
        target.txtSeeMore = Utils.findRequiredViewAsType(source, R.id.txt_see_more, "field 'txtSeeMore'", TextView.class);
        target.listShowcaseItem = Utils.findRequiredViewAsType(source, R.id.list_showcase_item, "field 'listShowcaseItem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowcaseAdapter.ShowcaseViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgShowcaseIcon = null;
        target.txtShowcaseTitle = null;
        target.txtSeeMore = null;
        target.listShowcaseItem = null;
    }
}
