/*
 * Binds the fragment's views from its inflated layout and wires two click handlers. The
 * constructor finds each required view by id, casts it and stores it in the fragment's field. It
 * also stores the destination bank and confirm views, so unbind can remove their listeners later.
 * unbind clears every field and listener and throws if it is called a second time.
 */
package com.elbelia.fjb.features.wallet.redeem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.DropDownHeaderView;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class WalletRedeemFragment_ViewBinding implements Unbinder {
  private WalletRedeemFragment target;

  private View destinatedBankView;

  private View confirmView;

  public WalletRedeemFragment_ViewBinding(final WalletRedeemFragment target, View source) {
    this.target = target;

    View view;
    target.txtBalanceDate = Utils.findRequiredViewAsType(source, R.id.txt_balance_date, "field 'txtBalanceDate'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.etRedeemTotal = Utils.findRequiredViewAsType(source, R.id.et_redeem_total, "field 'etRedeemTotal'", MaterialEditText.class);
    // This view is both a bound field and a click target, so it is kept in destinatedBankView for
    // unbind to clear.
    view = Utils.findRequiredView(source, R.id.et_destinated_bank, "field 'etDestinatedBank' and method 'onClickDestinatedBank'");
    target.etDestinatedBank = Utils.castView(view, R.id.et_destinated_bank, "field 'etDestinatedBank'", MaterialEditText.class);
    destinatedBankView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onClickDestinatedBank.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDestinatedBank();
      }
    });
    target.etElbeliaPassword = Utils.findRequiredViewAsType(source, R.id.et_elbelia_password, "field 'etElbeliaPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onClickConfirm'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    confirmView = view;
    // Confirm taps are debounced as well, which helps keep a double tap from starting two redeem
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickConfirm();
      }
    });
    target.dropDownPolicy = Utils.findRequiredViewAsType(source, R.id.dropdown_policy, "field 'dropDownPolicy'", DropDownHeaderView.class);
    target.htmlTxtPolicy = Utils.findRequiredViewAsType(source, R.id.htmltxt_policy, "field 'htmlTxtPolicy'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    WalletRedeemFragment target = this.target;
    // target is set to null below, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBalanceDate = null;
    target.txtTotal = null;
    target.etRedeemTotal = null;
    target.etDestinatedBank = null;
    target.etElbeliaPassword = null;
    target.txtConfirm = null;
    target.dropDownPolicy = null;
    target.htmlTxtPolicy = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // fragment.
    destinatedBankView.setOnClickListener(null);
    destinatedBankView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
