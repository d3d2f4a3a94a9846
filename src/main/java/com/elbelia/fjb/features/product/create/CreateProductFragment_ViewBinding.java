/*
 * Binds CreateProductFragment's view fields to views in its layout and wires their click handling.
 * The constructor looks each id up in the source view, casts it to the field's type and assigns it
 * to the fragment. Eight of those views also get a debounced click listener that forwards to
 * onViewClicked, and their references are kept so unbind can detach the listeners. unbind nulls
 * every field and listener and may run only once.
 */
package com.elbelia.fjb.features.product.create;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomMaterialEditText;
import com.elbelia.fjb.widget.MultilineEllipsizeTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateProductFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private CreateProductFragment target;

    /**
     * These eight references exist only so unbind can remove their click listeners.
     */
    private View categoryView;
    private View conditionView;
    private View shippingView;
    private View locationView;
    private View descriptionView;
    private View priceView;
    private View optionView;
    private View submitView;

    public CreateProductFragment_ViewBinding(final CreateProductFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing or of another type, the lookup throws, and the quoted description
        // names the field in the error message.
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
        target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", MaterialEditText.class);
        // The raw View is fetched before the cast so the same reference can take the listener and
        // be kept for unbind.
        view = Utils.findRequiredView(source, R.id.et_category, "field 'etCategory' and method 'onViewClicked'");
        target.etCategory = Utils.castView(view, R.id.et_category, "field 'etCategory'", MaterialEditText.class);
        categoryView = view;
        // The debouncing listener drops further clicks that arrive before the first one is
        // handled. All eight listeners call the same onViewClicked, which must tell them apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tag field is bound without a click listener; input goes through the token view
        // itself.
        target.etTags = Utils.findRequiredViewAsType(source, R.id.et_tags, "field 'etTags'", BasicTokenTextView.class);
        view = Utils.findRequiredView(source, R.id.et_condition, "field 'etCondition' and method 'onViewClicked'");
        target.etCondition = Utils.castView(view, R.id.et_condition, "field 'etCondition'", MaterialEditText.class);
        conditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_price, "field 'etPrice' and method 'onViewClicked'");
        target.etPrice = Utils.castView(view, R.id.et_price, "field 'etPrice'", CustomMaterialEditText.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_location, "field 'etLocation' and method 'onViewClicked'");
        target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", MaterialEditText.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The weight field is bound without a click listener, unlike the picker-style fields
        // around it.
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", CustomMaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.et_shipping, "field 'etShipping' and method 'onViewClicked'");
        target.etShipping = Utils.castView(view, R.id.et_shipping, "field 'etShipping'", MaterialEditText.class);
        shippingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_description, "field 'etDescription' and method 'onViewClicked'");
        target.etDescription = Utils.castView(view, R.id.et_description, "field 'etDescription'", MultilineEllipsizeTextView.class);
        descriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_option, "field 'etOption' and method 'onViewClicked'");
        target.etOption = Utils.castView(view, R.id.et_option, "field 'etOption'", MaterialEditText.class);
        optionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
        target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Labels, image error texts and the picture list are bound only as fields, with no
        // listeners.
        target.txtWeightLabel = Utils.findRequiredViewAsType(source, R.id.txt_weight_label, "field 'txtWeightLabel'", TextView.class);
        target.txtProductNameLabel = Utils.findRequiredViewAsType(source, R.id.txt_product_name_label, "field 'txtProductNameLabel'", TextView.class);
        target.txtTagsLabel = Utils.findRequiredViewAsType(source, R.id.txt_tags_label, "field 'txtTagsLabel'", TextView.class);
        target.txtErrorImageType = Utils.findRequiredViewAsType(source, R.id.txt_error_image_type, "field 'txtErrorImageType'", TextView.class);
        target.txtErrorImageResolution = Utils.findRequiredViewAsType(source, R.id.txt_error_image_resolution, "field 'txtErrorImageResolution'", TextView.class);
        target.txtErrorImageSize = Utils.findRequiredViewAsType(source, R.id.txt_error_image_size, "field 'txtErrorImageSize'", TextView.class);
        target.txtDiscountInfo = Utils.findRequiredViewAsType(source, R.id.txt_discount_info, "field 'txtDiscountInfo'", TextView.class);
        target.txtLabelOption = Utils.findRequiredViewAsType(source, R.id.txt_label_option, "field 'txtLabelOption'", TextView.class);
        target.txtLabelShipping = Utils.findRequiredViewAsType(source, R.id.txt_label_shipping, "field 'txtLabelShipping'", TextView.class);
        target.txtMinPhoto = Utils.findRequiredViewAsType(source, R.id.txt_min_photo, "field 'txtMinPhoto'", TextView.class);
        target.txtPhotoInfo = Utils.findRequiredViewAsType(source, R.id.txt_photo_info, "field 'txtPhotoInfo'", TextView.class);
        target.listPicture = Utils.findRequiredViewAsType(source, R.id.list_picture, "field 'listPicture'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreateProductFragment target = this.target;
        // A second unbind throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so an exception later in this method still
        // marks the bindings as cleared.
        this.target = null;

        target.scrollContainer = null;
        target.etProductName = null;
        target.etCategory = null;
        target.etTags = null;
        target.etCondition = null;
        target.etPrice = null;
        target.etLocation = null;
        target.etWeight = null;
        target.etShipping = null;
        target.etDescription = null;
        target.etOption = null;
        target.txtSubmit = null;
        target.txtWeightLabel = null;
        target.txtProductNameLabel = null;
        target.txtTagsLabel = null;
        target.txtErrorImageType = null;
        target.txtErrorImageResolution = null;
        target.txtErrorImageSize = null;
        target.txtDiscountInfo = null;
        target.txtLabelOption = null;
        target.txtLabelShipping = null;
        target.txtMinPhoto = null;
        target.txtPhotoInfo = null;
        target.listPicture = null;

        // Removing each listener before dropping the reference stops the views from calling a
        // fragment that is being torn down.
        categoryView.setOnClickListener(null);
        categoryView = null;
        conditionView.setOnClickListener(null);
        conditionView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        shippingView.setOnClickListener(null);
        shippingView = null;
        descriptionView.setOnClickListener(null);
        descriptionView = null;
        optionView.setOnClickListener(null);
        optionView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
