/*
 * Lets the seller toggle cash on delivery, free shipping and negotiable, plus a token field of
 * custom shipping entries that is shown only while negotiable is checked. The AdditionalOptionVm
 * comes from saved state, else the arguments, else builder defaults, and populateViews copies it
 * into the views. The vm is written back from the views only in handleBackPress, which then
 * reports analytics events and hands the vm to the host activity through
 * OnOptionsSelectedListener.
 */
package com.elbelia.fjb.features.product.create.options;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.product.create.BasicTokenTextView;
import com.elbelia.fjb.features.product.create.vms.AdditionalOptionVm;

import java.util.Collections;

import app.util.StringUtils;

import app.core.ListingLimits;

public class CreateProductOptionsFragment extends BaseFragment implements BackPressHandler {

    public interface OnOptionsSelectedListener {
        void onOptionsSelected(AdditionalOptionVm vm);
    }

    private static final String ARGUMENT_OPTIONS_VM = "ARGUMENT_OPTIONS_VM";
    private static final String BUNDLE_OPTIONS_VM = "BUNDLE_OPTIONS_VM";

    @BindView(R.id.cb_cash_on_delivery) CheckBox cbCashOnDelivery;
    @BindView(R.id.cb_free_shipping) CheckBox cbFreeShipping;
    @BindView(R.id.cb_negotiable) CheckBox cbNegotiable;
    @BindView(R.id.container_other_shipping_method) View containerOtherShippingMethod;
    @BindView(R.id.et_custom_shipping_method) BasicTokenTextView etCustomShippingMethod;

    private OnOptionsSelectedListener listener;
    private AdditionalOptionVm optionsVm;

    /**
     * Custom entries are restored only when the vm is negotiable and has options; they are joined
     * with commas into one string for setTags. When setChecked changes cbNegotiable's state, it
     * also fires onNegotiableCheckedChanged, which shows or hides the custom shipping container.
     */
    private void populateViews() {
        cbCashOnDelivery.setChecked(optionsVm.isCod());
        cbFreeShipping.setChecked(optionsVm.isFreeShipping());
        cbNegotiable.setChecked(optionsVm.isNego());
        etCustomShippingMethod.setSplitChar(ListingLimits.SEPARATORS);
        etCustomShippingMethod.allowCollapse(true);
        etCustomShippingMethod.setThreshold(1);

        if (optionsVm.isNego()) {
            if (!optionsVm.getOptions().isEmpty()) {
                etCustomShippingMethod.setTags(
                        StringUtils.joinWith(
                                optionsVm.getOptions(),
                                ","));
            }
        }
    }

    public static CreateProductOptionsFragment newInstance(AdditionalOptionVm vm) {
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_OPTIONS_VM, vm);
        CreateProductOptionsFragment fragment = new CreateProductOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fires one event each for cash on delivery and free shipping. For negotiable it always fires
     * the negotiable event, plus an extra event labelled with joinOptions only when custom options
     * exist. It runs after updateVmFromViews, so it reports the values just read from the views.
     */
    private void reportOptionEvents() {
        if (optionsVm.isCod()) {
            tracker
                    .trackEvent(R.string.createproduct_options_ga_event_cod_category,
                            R.string.createproduct_options_ga_event_cod_action, Integer.MIN_VALUE);
        }
        if (optionsVm.isFreeShipping()) {
            tracker
                    .trackEvent(R.string.createproduct_options_ga_event_freeshipping_category,
                            R.string.createproduct_options_ga_event_freeshipping_action, Integer.MIN_VALUE);
        }
        if (optionsVm.isNego()) {
            if (!optionsVm.getOptions().isEmpty()) {
                tracker
                        .trackEvent(getString(R.string.createproduct_options_ga_event_customshipping_category),
                                getString(R.string.createproduct_options_ga_event_customshipping_action),
                                optionsVm.joinOptions());
            }

            tracker
                    .trackEvent(R.string.createproduct_options_ga_event_nego_category,
                            R.string.createproduct_options_ga_event_nego_action, Integer.MIN_VALUE);
        }
    }

    private void updateVmFromViews() {
        optionsVm.setCod(cbCashOnDelivery.isChecked());
        optionsVm.setFreeShipping(cbFreeShipping.isChecked());
        optionsVm.setNego(cbNegotiable.isChecked());
        // Custom options are kept only while negotiable is checked; otherwise an empty list
        // replaces them, so entries typed before unchecking are dropped.
        optionsVm.setOptions(cbNegotiable.isChecked() ? etCustomShippingMethod.getObjects() : Collections.<String>emptyList());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnOptionsSelectedListener; otherwise this cast throws
        // ClassCastException.
        listener = (CreateProductOptionsFragment.OnOptionsSelectedListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_product_options, container, false);
        unbinder =  ButterKnife.bind(this, view);

        // Saved state takes precedence over the arguments so edits survive recreation. A null
        // argument vm falls back to builder defaults, so populateViews has a vm to read on first
        // creation.
        if (savedInstanceState != null) {
            optionsVm = savedInstanceState.getParcelable(BUNDLE_OPTIONS_VM);
        } else {
            optionsVm = getArguments().getParcelable(ARGUMENT_OPTIONS_VM);

            if (optionsVm == null) {
                optionsVm = new AdditionalOptionVm.Builder().build();
            }
        }

        populateViews();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to the departed activity.
        listener = null;
    }

    /**
     * The custom shipping container is visible only while the negotiable box is checked.
     */
    @OnCheckedChanged(R.id.cb_negotiable)
    final void onNegotiableCheckedChanged(boolean checked) {
        int visibility = checked ? View.VISIBLE : View.GONE;
        containerOtherShippingMethod.setVisibility(visibility);
    }

    /**
     * Saves the vm as last written by handleBackPress; view edits made since then are not copied
     * into it here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_OPTIONS_VM, optionsVm);
    }

    @Override
    public boolean handleBackPress() {
        // The token field completes its pending input before updateVmFromViews reads getObjects.
        // The vm is then reported and passed to the host, and false is returned in every case.
        etCustomShippingMethod.performCompletion();

        updateVmFromViews();
        reportOptionEvents();
        listener.onOptionsSelected(optionsVm);
        return false;
    }
}
