/*
 * Feeds bank accounts to a RecyclerView as rows showing bank name, formatted account number and
 * holder. replaceAccounts copies the given list, sorts it and redraws everything. Rows behave in
 * one of two ways fixed at construction: in choose mode tapping a row reports that account,
 * otherwise a "more" button opens a popup menu whose edit and delete items report the account. All
 * reports go to the single OnBankAccountActionListener set with setListener; clicks are ignored
 * while it is null.
 */
package com.elbelia.fjb.features.bankaccount.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.BankAccount;
import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BankAccountListAdapter extends RecyclerView.Adapter<BankAccountListAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; it decides in onCreateViewHolder which click handlers each
     * row gets.
     */
    private final boolean chooseMode;
    private final Context context;
    /**
     * The adapter's own copy, so later changes to the list passed into replaceAccounts do not
     * reach the rows.
     */
    private final List<BankAccount> accounts;
    private OnBankAccountActionListener listener;

    /**
     * Sort account based on bank name, account number, and name
     */
    private final Comparator<BankAccount> accountComparator = new Comparator<BankAccount>() {
        @Override
        public int compare(BankAccount bankAccount1, BankAccount bankAccount2) {
            // Example: "BCA / 0456 / Budi" and "BCA / 0123 / Ani" tie on bank name, so account
            // numbers decide and "0123" sorts first. The comparisons are plain String.compareTo,
            // so "10" sorts before "9".
            int ret = compareBankName(bankAccount1, bankAccount2);

            if (ret == 0) {
                ret = compareAccountNumber(bankAccount1, bankAccount2);
            }

            if (ret == 0) {
                ret = compareHolderName(bankAccount1, bankAccount2);
            }

            return ret;
        }

        private int compareBankName(BankAccount bankAccount1, BankAccount bankAccount2) {
            return bankAccount1.getBank().getName().compareTo(bankAccount2.getBank().getName());
        }

        private int compareAccountNumber(BankAccount bankAccount1, BankAccount bankAccount2) {
            return bankAccount1.getAccountNumber().compareTo(bankAccount2.getAccountNumber());
        }

        private int compareHolderName(BankAccount bankAccount1, BankAccount bankAccount2) {
            return bankAccount1.getAccountHolder().compareTo(bankAccount2.getAccountHolder());
        }
    };

    /**
     * Starts empty, so getItemCount is 0 and hasAccounts is false until replaceAccounts is called.
     */
    public BankAccountListAdapter(Context context, boolean chooseMode) {
        this.context = context;
        this.accounts = new ArrayList<>();
        this.chooseMode = chooseMode;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public boolean hasAccounts() {
        return !accounts.isEmpty();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row text comes from the sorted copy, so position 0 is the first account in bank,
        // number, holder order.
        BankAccount account = accounts.get(position);
        holder.txtBankName.setText(account.getBank().getName());
        holder.txtBankAccountNumber.setText(context.getString(R.string.bankaccountlist_format_accountnumber,
                account.getAccountNumber()));
        holder.txtBankAccountHolder.setText(account.getAccountHolder());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_bank_account, parent, false);

        final ViewHolder holder = new ViewHolder(v);
        // The choice is made once per created holder, since chooseMode cannot change and recycled
        // holders keep their listeners.
        if (chooseMode) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position;
                    // getAdapterPosition gives NO_POSITION when the row is being removed or the
                    // data changed before layout; in that case, or while no listener is set, the
                    // tap is dropped rather than reading a stale index.
                    if ((position = holder.getAdapterPosition()) != RecyclerView.NO_POSITION && listener != null) {
                        listener.onAccountClicked(accounts.get(position));
                    }
                }
            });

            // Hiding the "more" container in choose mode leaves editing and deleting reachable
            // only in browsing mode.
            holder.containerMore.setVisibility(View.GONE);
        } else {
            holder.containerMore.setVisibility(View.VISIBLE);
            holder.containerMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position;
                    if ((position = holder.getAdapterPosition()) != RecyclerView.NO_POSITION && listener != null) {
                        showPopupMenu(holder, position);
                    }
                }
            });
        }

        return holder;
    }

    /**
     * The account at position is captured when the menu opens and is used later, when an item is picked.
     */
    private void showPopupMenu(final ViewHolder holder, final int position) {
        final BankAccount account = accounts.get(position);
        // The menu is anchored to the "more" icon of the tapped row.
        PopupMenu popupMenu = new PopupMenu(context, holder.imgMore);
        popupMenu.getMenuInflater().inflate(R.menu.menu_popup_bank_account, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_item_edit:
                        listener.onEditAccount(account);
                        return true;
                    case R.id.menu_item_delete:
                        listener.onDeleteAccount(account);
                        return true;
                }

                // Returning false for any other item leaves it unhandled.
                return false;
            }
        });

        popupMenu.show();
    }

    /**
     * Clearing and refilling the same list object keeps the accounts field final; sorting happens
     * before notifyDataSetChanged so the redraw already sees the final order.
     */
    public void replaceAccounts(List<BankAccount> accounts) {
        this.accounts.clear();
        this.accounts.addAll(accounts);
        Collections.sort(this.accounts, accountComparator);
        notifyDataSetChanged();
    }

    public void setListener(OnBankAccountActionListener listener) {
        this.listener = listener;
    }

    public interface OnBankAccountActionListener {
        void onEditAccount(BankAccount account);

        void onDeleteAccount(BankAccount account);

        void onAccountClicked(BankAccount account);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_more)
        FrameLayout containerMore;

        @BindView(R.id.img_more)
        ImageView imgMore;

        @BindView(R.id.txt_bank_name)
        TextView txtBankName;

        @BindView(R.id.txt_bank_account_number)
        TextView txtBankAccountNumber;

        @BindView(R.id.txt_bank_account_holder)
        TextView txtBankAccountHolder;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
