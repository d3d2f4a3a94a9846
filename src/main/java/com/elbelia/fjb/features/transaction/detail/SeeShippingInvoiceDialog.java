/*
 * Shows a dialog without a title bar that lists a transaction's id, shipping invoice number and
 * courier name. These values are read from the fragment arguments in onCreate and written into the
 * bound views in onCreateView. The courier logo and delivery estimate appear only for a specified
 * shipping method, and the estimate only when it is not blank; otherwise the OK button is moved to
 * sit under the courier name. Tapping OK dismisses the dialog.
 */
package com.elbelia.fjb.features.transaction.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ButterKnifeFragment;

import app.glide.GlideManager;
import app.util.StringUtils;

public class SeeShippingInvoiceDialog extends ButterKnifeFragment {

    @BindView(R.id.txt_invoice_id)
    TextView txtInvoiceId;
    @BindView(R.id.txt_shipping_invoice_number)
    TextView txtShippingInvoiceNumber;
    @BindView(R.id.txt_shipping_courier)
    TextView txtShippingCourier;
    @BindView(R.id.txt_shipping_estimation)
    TextView txtShippingEstimation;
    @BindView(R.id.img_shipping_courier)
    ImageView imgShippingCourier;
    @BindView(R.id.txt_ok)
    TextView txtOk;

    /**
     * These four fields are filled from the arguments in onCreate, which runs before onCreateView
     * reads them.
     */
    private String transactionId;
    private ShippingMethod shippingMethod;
    private String invoiceNumber;
    private String estimationTime;

    @OnClick(R.id.txt_ok)
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, and the keys must match the ones used by whoever builds
        // this dialog's arguments. A missing BUNDLE_SHIPPING_METHOD leaves shippingMethod null,
        // and onCreateView then fails on getName().
        transactionId = getArguments().getString("BUNDLE_TRANSACTION_ID");
        invoiceNumber = getArguments().getString("BUNDLE_SHIPPING_INVOICE_NO");
        shippingMethod = getArguments().getParcelable("BUNDLE_SHIPPING_METHOD");
        estimationTime = getArguments().getString("BUNDLE_ESTIMATION_TIME");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, so it is done
        // here on the dialog the base class has just built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_see_shipping_invoice, container, false);
        // The base class keeps unbinder. Binding has to happen before the setText calls below,
        // because they use the bound views.
        unbinder = ButterKnife.bind(this, view);
        txtInvoiceId.setText(transactionId);
        txtShippingInvoiceNumber.setText(invoiceNumber);
        txtShippingCourier.setText(shippingMethod.getName());
        // Both views are hidden first, so their final visibility depends only on the branch below
        // and not on the layout's defaults.
        imgShippingCourier.setVisibility(View.GONE);
        txtShippingEstimation.setVisibility(View.GONE);
        if (!ShippingMethod.isUnspecified(shippingMethod)) {
            imgShippingCourier.setVisibility(View.VISIBLE);
            GlideManager.with(getActivity()).asDrawable(shippingMethod.getImage().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .into(imgShippingCourier);
            if (!StringUtils.isBlank(estimationTime)) {
                txtShippingEstimation.setText(getString(R.string.transactiondetail_seeshippinginvoice_format_estimation, estimationTime));
                txtShippingEstimation.setVisibility(View.VISIBLE);
            }
        } else {
            // Without logo and estimation, the OK button sits right below the courier name
            RelativeLayout.LayoutParams ok = (RelativeLayout.LayoutParams) txtOk.getLayoutParams();
            // addRule changes the existing params object in place. Passing it back through
            // setLayoutParams makes the view lay out again with the new anchor.
            ok.addRule(RelativeLayout.BELOW, R.id.txt_shipping_courier);
            txtOk.setLayoutParams(ok);
        }
        return view;
    }
}
