/*
 * Connects AddressFormFragment's fields and click handlers to the views of its inflated layout.
 * The constructor looks up each id in the source view and assigns the typed view to the matching
 * field. Clickable views also get a DebouncingOnClickListener that calls the fragment's handler.
 * Those views are kept in fields of their own, so unbind can detach their listeners after nulling
 * the fragment's view fields and its own target reference.
 */
package com.elbelia.fjb.features.address.form;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddressFormFragment_ViewBinding implements Unbinder {
    private AddressFormFragment target;

    private View provinceView;
    private View cityView;
    private View areaView;
    private View submitView;
    private View coordinateTextView;
    private View coordinateEditView;
    private View mapContainerView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong type fails here rather than
     * later in the fragment. It needs the inflated layout, which the fragment passes in from
     * onCreateView.
     */
    public AddressFormFragment_ViewBinding(final AddressFormFragment target, View source) {
        this.target = target;

        View view;
        target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'etOwnerName'", EditText.class);
        target.etOwnerPhone = Utils.findRequiredViewAsType(source, R.id.et_owner_phone, "field 'etOwnerPhone'", EditText.class);
        target.etAddressLabel = Utils.findRequiredViewAsType(source, R.id.et_address_label, "field 'etAddressLabel'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // A view that is both a field and a click target is found once, cast into the field,
        // stored for unbind and then given its listener. The debouncing wrapper filters repeated
        // clicks.
        view = Utils.findRequiredView(source, R.id.et_province, "field 'etProvince' and method 'onProvinceTextClicked'");
        target.etProvince = Utils.castView(view, R.id.et_province, "field 'etProvince'", EditText.class);
        provinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProvinceTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'onCityTextClicked'");
        target.etCity = Utils.castView(view, R.id.et_city, "field 'etCity'", EditText.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onAreaTextClicked'");
        target.etArea = Utils.castView(view, R.id.et_area, "field 'etArea'", EditText.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAreaTextClicked();
            }
        });
        target.cbMakePrimary = Utils.findRequiredViewAsType(source, R.id.cb_make_primary, "field 'cbMakePrimary'", CheckBox.class);
        target.txtChangeAddressNotice = Utils.findRequiredViewAsType(source, R.id.txt_change_address_notice, "field 'txtChangeAddressNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onSubmit'");
        target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_coordinate, "field 'txtCoordinate' and method 'onClickCoordinate'");
        target.txtCoordinate = Utils.castView(view, R.id.txt_coordinate, "field 'txtCoordinate'", TextView.class);
        coordinateTextView = view;
        // The coordinate text, the coordinate field and the map container all pass the clicked
        // view to onClickCoordinate. The fragment switches on that view's id to pick the tracked
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCoordinate(v);
            }
        });
        target.containerCoordinateFilled = Utils.findRequiredViewAsType(source, R.id.container_coordinate_filled, "field 'containerCoordinateFilled'", RelativeLayout.class);
        target.containerCoordinateEmpty = Utils.findRequiredViewAsType(source, R.id.container_coordinate_empty, "field 'containerCoordinateEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.et_coordinate, "field 'etCoordinate' and method 'onClickCoordinate'");
        target.etCoordinate = Utils.castView(view, R.id.et_coordinate, "field 'etCoordinate'", MaterialEditText.class);
        coordinateEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCoordinate(v);
            }
        });
        target.containerScroll = Utils.findRequiredViewAsType(source, R.id.container_scroll, "field 'containerScroll'", ScrollView.class);
        // The map container has no field in the fragment, only a click handler, so it is held only
        // in mapContainerView.
        view = Utils.findRequiredView(source, R.id.map_onclick_container, "method 'onClickCoordinate'");
        mapContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCoordinate(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddressFormFragment target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding on to them.
        target.etOwnerName = null;
        target.etOwnerPhone = null;
        target.etAddressLabel = null;
        target.etAddress = null;
        target.etProvince = null;
        target.etCity = null;
        target.etArea = null;
        target.cbMakePrimary = null;
        target.txtChangeAddressNotice = null;
        target.txtSubmit = null;
        target.txtCoordinate = null;
        target.containerCoordinateFilled = null;
        target.containerCoordinateEmpty = null;
        target.etCoordinate = null;
        target.containerScroll = null;

        // Removing the listeners stops the views from holding a reference back to the fragment
        // through the click callbacks.
        provinceView.setOnClickListener(null);
        provinceView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        coordinateTextView.setOnClickListener(null);
        coordinateTextView = null;
        coordinateEditView.setOnClickListener(null);
        coordinateEditView = null;
        mapContainerView.setOnClickListener(null);
        mapContainerView = null;
    }
}
