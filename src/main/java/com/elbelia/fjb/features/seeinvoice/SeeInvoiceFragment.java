/*
 * Displays one invoice's details and price breakdown from a SeeInvoiceVM held in the invoice
 * field. onCreateView inflates the layout, binds views, attaches the presenter and calls
 * loadInvoice. loadInvoice either binds at once from the view model argument or asks the presenter
 * to fetch by id, and the presenter answers through showInvoice or showError. Every section binder
 * reads the shared invoice field, so it must be set before bindAll runs. Whether the buyer or the
 * seller appears as the current user, and which price rows show, depends on isCurrentUserBuyer.
 */
package com.elbelia.fjb.features.seeinvoice;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.feed.Invoice;
import app.feed.Pair;
import app.glide.GlideManager;
import app.status.InvoiceStatus;
import app.util.StringUtils;
import app.util.TimeUtils;

public class SeeInvoiceFragment extends BaseFragment implements SeeInvoiceView {

    /**
     * Injected in onCreate, which runs before onCreateView uses it.
     */
    @Inject
    SeeInvoicePresenter presenter;

    /**
     * Filled by ButterKnife in onCreateView; bindAll makes it visible once every section is bound.
     */
    @BindView(R.id.container_main)
    LinearLayout containerMain;

    /**
     * Must be non-null before any bind method runs, since each one dereferences it; set in
     * loadInvoice or in showInvoice.
     */
    private SeeInvoiceVM invoice;
    /**
     * The root inflated in onCreateView, kept so that showInvoice, which arrives later, can bind
     * into it.
     */
    private View view;

    /**
     * Both dates are formatted as seconds in the device's current time zone with one pattern. A
     * payment date of 0 or less shows "-" instead. The status is upper-cased from its string
     * resource, and its text is left unchanged when the status is UNKNOWN.
     */
    private void bindDatesAndStatus(View viewRoot) {
        TextView txtTransactionDate = viewRoot.findViewById(R.id.txt_transaction_date);
        TextView txtPaymentDate = viewRoot.findViewById(R.id.txt_payment_date);
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        txtTransactionDate.setText(TimeUtils.formatDateOrRelativeDay(invoice.getTransactionDate(),
                TimeUnit.SECONDS, "dd MMMM yyyy, HH:mm %tz", timeZone));
        txtPaymentDate.setText(invoice.getPaymentDate() > 0
                ? TimeUtils.formatDateOrRelativeDay(invoice.getPaymentDate(), TimeUnit.SECONDS, "dd MMMM yyyy, HH:mm %tz", timeZone)
                : "-");

        TextView txtTransactionStatus = viewRoot.findViewById(R.id.txt_transaction_status);
        if (invoice.getStatus() != InvoiceStatus.UNKNOWN) {
            txtTransactionStatus.setText(getString(invoice.getStatus().getStringResId()).toUpperCase());
        }
    }

    /**
     * Shows the invoice id and the current user's own avatar, name and role: the buyer's when
     * isCurrentUserBuyer holds, the seller's otherwise.
     */
    private void bindInvoiceHeader(View viewRoot) {
        TextView txtTrasactionId = viewRoot.findViewById(R.id.txt_transaction_id);
        txtTrasactionId.setText(getString(R.string.general_format_invoiceid, invoice.getInvoiceId()));

        ImageView imgProfilePicture = viewRoot.findViewById(R.id.img_profile_picture);
        TextView txtUsername = viewRoot.findViewById(R.id.txt_username);
        TextView txtUserRole = viewRoot.findViewById(R.id.txt_user_role);
        if (isCurrentUserBuyer()) {
            GlideManager.with(getActivity())
                    .asDrawable(invoice.getBuyer().getAvatarUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
            txtUsername.setText(invoice.getBuyer().getUsername());
            txtUserRole.setText(getString(R.string.general_label_buyer));
        } else {
            GlideManager.with(getActivity())
                    .asDrawable(invoice.getSeller().getAvatarUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
            txtUsername.setText(invoice.getSeller().getUsername());
            txtUserRole.setText(getString(R.string.general_label_seller));
        }
    }

    /**
     * Sets the product image and name. The buyer-note label, text and separator are made visible
     * only for a non-blank note. It then fills the counterpart user and ends by building the
     * payment rows.
     */
    private void bindOrderedProduct(View viewRoot) {
        ImageView imgProduct = viewRoot.findViewById(R.id.img_ordered_product);
        GlideManager.with(getActivity())
                .asDrawable(invoice.getProductImageUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(imgProduct);
        TextView txtProductName = viewRoot.findViewById(R.id.txt_ordered_product_name);
        txtProductName.setText(invoice.getProductName());
        if (!StringUtils.isBlank(invoice.getBuyerNote())) {
            TextView txtLabelBuyerNote = viewRoot.findViewById(R.id.txt_buyer_note_label);
            TextView txtBuyerNote = viewRoot.findViewById(R.id.txt_buyer_note);
            View separatorBuyerNote = viewRoot.findViewById(R.id.separator_buyer_note);
            txtLabelBuyerNote.setVisibility(View.VISIBLE);
            txtBuyerNote.setVisibility(View.VISIBLE);
            separatorBuyerNote.setVisibility(View.VISIBLE);

            txtBuyerNote.setText(invoice.getBuyerNote());
        }

        // The counterpart of the current user: the seller for a buyer, the buyer otherwise
        ImageView imgProfilePicture = viewRoot.findViewById(R.id.img_other_profile_picture);
        TextView txtUsername = viewRoot.findViewById(R.id.txt_other_username);
        TextView txtUserRole = viewRoot.findViewById(R.id.txt_other_user_role);
        if (isCurrentUserBuyer()) {
            GlideManager.with(getActivity())
                    .asDrawable(invoice.getSeller().getAvatarUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
            txtUsername.setText(invoice.getSeller().getUsername());
            txtUserRole.setText(getString(R.string.general_label_seller));
        } else {
            GlideManager.with(getActivity())
                    .asDrawable(invoice.getBuyer().getAvatarUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.placeholder_avatar)
                    .circleCrop()
                    .into(imgProfilePicture);
            txtUsername.setText(invoice.getBuyer().getUsername());
            txtUserRole.setText(getString(R.string.general_label_buyer));
        }

        bindPaymentDetails(viewRoot);
    }

    /**
     * Rebuilds the payment list: one inflated row per pair from buildPaymentDetailItems, then a
     * total row styled as a price.
     */
    private void bindPaymentDetails(View viewRoot) {
        LinearLayout containerPaymentDetail = viewRoot.findViewById(R.id.container_payment_detail);
        // Cleared first so that binding again doesn't append duplicate rows.
        containerPaymentDetail.removeAllViews();

        List<Pair<String, String>> paymentDetails = buildPaymentDetailItems();
        for (Pair<String, String> pair : paymentDetails) {
            View row = LayoutInflater.from(getActivity())
                    .inflate(R.layout.partial_payment_detail_view, containerPaymentDetail, false);
            TextView txtKey = row.findViewById(R.id.txt_key);
            txtKey.setText(pair.getFirst());

            TextView txtValue = row.findViewById(R.id.txt_value);
            txtValue.setText(pair.getSecond());

            containerPaymentDetail.addView(row);
        }

        // The total row always comes last and shows totalPrice as stored, not a sum of the rows
        // above.
        View rowTotal = LayoutInflater.from(getActivity())
                .inflate(R.layout.partial_payment_detail_view, containerPaymentDetail, false);
        TextView txtTotalKey = rowTotal.findViewById(R.id.txt_key);
        txtTotalKey.setText(getString(R.string.general_label_total));

        TextView txtTotalValue = rowTotal.findViewById(R.id.txt_value);
        txtTotalValue.setText(StringUtils.formatRupiah(invoice.getTotalPrice()));
        // API 23 and later take only the style id; older versions need the overload that also
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            txtTotalValue.setTextAppearance(R.style.PrimaryText_Price);
        } else {
            txtTotalValue.setTextAppearance(getActivity(), R.style.PrimaryText_Price);
        }
        containerPaymentDetail.addView(rowTotal);
    }

    private void bindPaymentMethod(View viewRoot) {
        TextView txtPaymentMethod = viewRoot.findViewById(R.id.txt_payment_method);
        txtPaymentMethod.setText(invoice.getPaymentMethod().getName());
    }

    /**
     * For digital invoices both containers are hidden and the null shippingAddress is never read.
     * Otherwise the containers are shown and filled, with area, city and province passed to one
     * format string.
     */
    private void bindShippingAddress(View viewRoot) {
        LinearLayout containerShippingAddress = viewRoot.findViewById(R.id.container_shipping_address);
        LinearLayout containerReceiver = viewRoot.findViewById(R.id.container_receiver);

        if (invoice.isDigital()) {
            containerShippingAddress.setVisibility(View.GONE);
            containerReceiver.setVisibility(View.GONE);
        } else {
            containerShippingAddress.setVisibility(View.VISIBLE);
            containerReceiver.setVisibility(View.VISIBLE);

            Address address = invoice.getShippingAddress();
            TextView txtReceiverName = viewRoot.findViewById(R.id.txt_receiver_name);
            txtReceiverName.setText(address.getOwnerName());

            TextView txtAddress = viewRoot.findViewById(R.id.txt_address);
            txtAddress.setText(address.getAddress());

            TextView txtAddressTriplet = viewRoot.findViewById(R.id.txt_address_triplet);
            txtAddressTriplet.setText(getString(R.string.general_format_addresstriplet,
                    address.getArea().getName(),
                    address.getCity().getName(),
                    address.getProvince().getName()));

            TextView txtPhone = viewRoot.findViewById(R.id.txt_owner_phone);
            txtPhone.setText(getString(R.string.address_list_format_phone, address.getOwnerPhone()));
        }
    }

    /**
     * Hidden for digital invoices, where shippingMethod is null. The courier text is the method
     * name alone unless the method isn't unspecified and has a non-blank estimated time, in which
     * case both go through the courier format. A blank track number shows the empty-track label.
     */
    private void bindShippingAgent(View viewRoot) {
        LinearLayout containerShippingAgent = viewRoot.findViewById(R.id.container_shipping_agent);
        if (invoice.isDigital()) {
            containerShippingAgent.setVisibility(View.GONE);
        } else {
            containerShippingAgent.setVisibility(View.VISIBLE);
            ShippingMethod shippingMethod = invoice.getShippingMethod();

            String shippingCourierText = shippingMethod.getName();
            if (!ShippingMethod.isUnspecified(shippingMethod) && !StringUtils.isBlank(shippingMethod.getEstimatedTime())) {
                shippingCourierText = getString(R.string.transactiondetail_format_shippingcourier,
                        shippingMethod.getName(), shippingMethod.getEstimatedTime());
            }

            TextView txtCourier = viewRoot.findViewById(R.id.txt_shipping_courier);
            txtCourier.setText(shippingCourierText);

            TextView txtTrackNumber = viewRoot.findViewById(R.id.txt_track_number);
            txtTrackNumber.setText(StringUtils.isBlank(invoice.getTrackNumber())
                    ? getString(R.string.transactiondetail_label_tracknumberempty)
                    : getString(R.string.transactiondetail_format_tracknumber, invoice.getTrackNumber()));
        }
    }

    /**
     * Builds the rows shown above the total. Item price is always first. Shipping and insurance
     * appear only for physical invoices with a positive amount. Tips wallet and voucher appear
     * only for the buyer with a positive amount. The transfer code appears only when the method
     * isn't type one and the code is positive. Example: a buyer with shipping 10000, insurance 0,
     * tips 0, transfer code 123 and voucher 5000 gets item price, shipping, transfer code and
     * voucher rows, the voucher in the minus format.
     */
    private List<Pair<String, String>> buildPaymentDetailItems() {
        List<Pair<String, String>> result = new ArrayList<>();
        result.add(new Pair<String, String>(getString(R.string.general_label_itemprice),
                StringUtils.formatRupiah(invoice.getItemPrice())));

        if (!invoice.isDigital()) {
            if (invoice.getShippingCost() > 0) {
                result.add(new Pair<String, String>(getString(R.string.general_label_shippingcost),
                        StringUtils.formatRupiah(invoice.getShippingCost())));
            }
            if (invoice.getInsuranceCost() > 0) {
                result.add(new Pair<String, String>(getString(R.string.general_label_insurancecost),
                        StringUtils.formatRupiah(invoice.getInsuranceCost())));
            }
        }
        if (isCurrentUserBuyer() && invoice.getTipsWallet() > 0) {
            result.add(new Pair<String, String>(getString(R.string.general_label_tipswallet),
                    StringUtils.formatRupiah(invoice.getTipsWallet())));
        }
        if (!invoice.getPaymentMethod().isTypeOne() && invoice.getTransferCode() > 0) {
            result.add(new Pair<String, String>(getString(R.string.transactiondetail_label_transfercode),
                    StringUtils.formatRupiah(invoice.getTransferCode())));
        }
        if (isCurrentUserBuyer() && invoice.getVoucher() > 0) {
            result.add(new Pair<String, String>(getString(R.string.transactiondetail_label_voucher),
                    getString(R.string.transactiondetail_format_minusvalue,
                            StringUtils.formatRupiah(invoice.getVoucher()))));
        }

        return result;
    }

    /**
     * Reads the argument set by newInstanceFromVm. Binding from an id waits for showInvoice behind
     * a waiting message. It must run after view is assigned and the presenter is attached, as
     * onCreateView does.
     */
    private void loadInvoice() {
        invoice = getArguments().getParcelable("ARGUMENT_SEE_INVOICE_VM");
        if (invoice == null) {
            // No view model was passed in, so fetch the invoice by its id
            String invoiceId = getArguments().getString("ARGUMENT_INVOICE_ID_VM");
            showProgressMessage(R.string.general_message_waiting);
            presenter.loadInvoiceById(invoiceId);
        } else {
            bindAll(view);
        }
    }

    /**
     * Any viewer whose id differs from the buyer's counts as not the buyer. That switches both
     * user sections and hides the buyer-only price rows.
     */
    private boolean isCurrentUserBuyer() {
        return getUserId().equals(invoice.getBuyer().getUserId());
    }

    public static SeeInvoiceFragment newInstanceFromVm(SeeInvoiceVM invoice) {
        SeeInvoiceFragment fragment = new SeeInvoiceFragment();

        Bundle args = new Bundle();
        args.putParcelable("ARGUMENT_SEE_INVOICE_VM", invoice);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Leaves the view model argument absent, which is what makes loadInvoice fetch by id.
     */
    public static SeeInvoiceFragment newInstanceFromId(String invoiceId) {
        SeeInvoiceFragment fragment = new SeeInvoiceFragment();

        Bundle args = new Bundle();
        args.putString("ARGUMENT_INVOICE_ID_VM", invoiceId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * containerMain is shown only after every section binder has run. Payment rows come through
     * bindOrderedProduct.
     */
    private void bindAll(View viewRoot) {
        bindInvoiceHeader(viewRoot);
        bindDatesAndStatus(viewRoot);
        bindOrderedProduct(viewRoot);
        bindShippingAddress(viewRoot);
        bindShippingAgent(viewRoot);
        bindPaymentMethod(viewRoot);

        containerMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ApiError error) {
        // The waiting message from loadInvoice is dismissed before the error is shown.
        dismissLoading();
        showErrorMessage(error.getMessage(), true);
    }

    @Override
    public void showInvoice(Invoice invoice) {
        // Replaces the field with a view model built from the fetched invoice and binds into the
        // kept root.
        dismissLoading();
        this.invoice = new SeeInvoiceVM(invoice);
        bindAll(this.view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_see_invoice, container, false);

        // Must precede bindAll, which needs containerMain.
        unbinder = ButterKnife.bind(this, view);

        // Attached before loadInvoice so that a fetch result can reach this fragment.
        presenter.attachView(this);
        loadInvoice();

        tracker.trackScreen(R.string.seeinvoice_ga_screen);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Hands the pending fetch's subscription to SubscriptionUtils.unsubscribeAll before the
        // base class tears down the view.
        presenter.detachView();

        super.onDestroyView();
    }
}
