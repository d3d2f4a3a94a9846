/*
 * Connects a group row holder to its views. The constructor finds the title container, title,
 * description and showcase list by id and stores them in the holder, and unbind nulls all four
 * fields.
 */
package com.elbelia.fjb.features.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ShowcaseGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShowcaseGroupAdapter.ViewHolder target;

    public ShowcaseGroupAdapter$ViewHolder_ViewBinding(ShowcaseGroupAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view is not the
        // expected class, so a layout change must keep all four ids and types.
        target.containerTitle = Utils.findRequiredViewAsType(source, R.id.container_title, "field 'containerTitle'", LinearLayout.class);
        target.txtGroupTitle = Utils.findRequiredViewAsType(source, R.id.txt_group_title, "field 'txtGroupTitle'", TextView.class);
        target.txtGroupDescription = Utils.findRequiredViewAsType(source, R.id.txt_group_description, "field 'txtGroupDescription'", TextView.class);
        target.listShowcase = Utils.findRequiredViewAsType(source, R.id.list_showcase, "field 'listShowcase'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowcaseGroupAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerTitle = null;
        target.txtGroupTitle = null;
        target.txtGroupDescription = null;
        target.listShowcase = null;
    }
}
