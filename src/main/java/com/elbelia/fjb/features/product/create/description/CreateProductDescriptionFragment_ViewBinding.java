/*
 * Connects the fragment's two view fields to views in its inflated layout, and clears them again
 * on unbind.
 */
package com.elbelia.fjb.features.product.create.description;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.BbCodeEditText;
import com.elbelia.fjb.widget.keyboard.KeyboardToolsView;

public class CreateProductDescriptionFragment_ViewBinding implements Unbinder {
    private CreateProductDescriptionFragment target;

    public CreateProductDescriptionFragment_ViewBinding(CreateProductDescriptionFragment target,
                                                        View source) {
        this.target = target;

        // Required lookups fail if the id is missing from the layout or the view is of another
        // type.
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", BbCodeEditText.class);
        target.keyboardTools = Utils.findRequiredViewAsType(source, R.id.keyboard_tools, "field 'keyboardTools'", KeyboardToolsView.class);
    }

    @Override
    public void unbind() {
        CreateProductDescriptionFragment target = this.target;
        // Because target is cleared first, a second unbind throws instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDescription = null;
        target.keyboardTools = null;
    }
}
