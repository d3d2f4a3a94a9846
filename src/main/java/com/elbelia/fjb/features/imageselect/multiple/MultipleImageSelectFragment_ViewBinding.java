/*
 * Connects the grid and spinner fields of MultipleImageSelectFragment to views in the inflated
 * layout, and clears them again on unbind. The constructor looks up each required view by ID and
 * type. unbind drops its target reference before clearing the fields, so it can succeed only once.
 */
package com.elbelia.fjb.features.imageselect.multiple;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class MultipleImageSelectFragment_ViewBinding implements Unbinder {
    private MultipleImageSelectFragment target;

    public MultipleImageSelectFragment_ViewBinding(MultipleImageSelectFragment target, View source) {
        this.target = target;

        target.recyclerViewImageGrid = Utils.findRequiredViewAsType(source, R.id.recycler_view_image_grid, "field 'recyclerViewImageGrid'", RecyclerView.class);
        target.spinnerDirectory = Utils.findRequiredViewAsType(source, R.id.spinner_directory, "field 'spinnerDirectory'", Spinner.class);
    }

    @Override
    public void unbind() {
        MultipleImageSelectFragment target = this.target;
        // A second unbind finds target null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewImageGrid = null;
        target.spinnerDirectory = null;
    }
}
