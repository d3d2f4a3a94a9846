/*
 * Shows the user's bank accounts in a pull-to-refresh list and routes list actions to the
 * presenter or the host activity. The presenter is attached in onCreateView and detached in
 * onDestroyView; it answers through the BankAccountListView methods, which stop the spinner and
 * re-enable the swipe gesture that loading and deleting turn off. Adding or editing opens the form
 * screen with request code 101, and an OK result reloads the list; a preference flag checked in
 * onResume also reloads it. In choose mode a tapped row goes to the host through
 * OnBankAccountChosenListener.
 */
package com.elbelia.fjb.features.bankaccount.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.bankaccount.form.BankAccountFormActivity;
import com.elbelia.fjb.widget.HtmlTextView;
import com.elbelia.fjb.widget.MaterialDialog;
import com.elbelia.fjb.widget.NotFoundBackground;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.util.AndroidUtils;

import app.decoration.RecyclerDivider;

import java.util.List;

import javax.inject.Inject;

import org.junit.Assert;

public class BankAccountListFragment extends BaseFragment implements BankAccountListView,
        SwipeRefreshLayout.OnRefreshListener, BankAccountListAdapter.OnBankAccountActionListener {

    private BankAccountListAdapter adapter;
    /**
     * The host activity, taken in onAttach; used only when a row is tapped in choose mode.
     */
    private OnBankAccountChosenListener listener;

    @BindView(R.id.list_bank_account)
    RecyclerView bankAccountList;

    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txt_warning)
    HtmlTextView txtWarning;

    @Inject
    UserPreferences preferences;

    @Inject
    BankAccountListPresenter presenter;

    /**
     * Recreated in each setupViews call and unbound in onDestroyView, so it belongs to the current
     * view hierarchy.
     */
    private NotFoundBackground notFound;

    /**
     * Set once in onCreate and cleared after the first load, so a view recreated later shows the
     * retained adapter without fetching again.
     */
    private boolean shouldLoadOnStart;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement
        // OnBankAccountChosenListener, so the host must implement it.
        listener = (OnBankAccountChosenListener) context;
        Assert.assertNotNull(listener);
    }

    /**
     * The flag goes into the arguments rather than a field so it survives the fragment being
     * recreated; setupViews reads it back under the same key.
     */
    public static BankAccountListFragment newInstance(boolean chooseMode) {
        BankAccountListFragment fragment = new BankAccountListFragment();
        Bundle args = new Bundle();
        args.putBoolean("ARGUMENT_CHOOSE_MODE", chooseMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter and preferences here, before onCreateView uses them.
        getComponent().inject(this);

        shouldLoadOnStart = true;
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bank_account_list, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Attaching before setupViews and the first onRefresh makes sure the presenter has a view
        // when the load's results arrive.
        presenter.attachView(this);
        setupViews(v);

        if (shouldLoadOnStart) {
            onRefresh();
            shouldLoadOnStart = false;
        }

        return v;
    }

    private void setupViews(View v) {
        Assert.assertNotNull(getArguments());
        boolean chooseMode = getArguments().getBoolean("ARGUMENT_CHOOSE_MODE", false);

        // The adapter outlives the view, so after the view is rebuilt the list still shows the
        // last loaded accounts.
        if (adapter == null) {
            adapter = new BankAccountListAdapter(getActivity(), chooseMode);
            adapter.setListener(this);
        }

        bankAccountList.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(requireContext()));
        bankAccountList.addItemDecoration(
                new RecyclerDivider.Builder(requireActivity())
                        .spacing(R.dimen.spacing_normal, R.dimen.spacing_normal)
                        .color(R.color.grey3)
                        .build());
        bankAccountList.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        notFound = new NotFoundBackground(v, R.string.bankaccountlist_error_empty, R.drawable.error_bank_account);
        // The warning text is shown only when browsing, not when picking an account.
        txtWarning.setVisibility(chooseMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Detaching unsubscribes running load and delete requests, so their callbacks do not reach
        // views about to be cleared.
        presenter.detachView();
        if (notFound != null) {
            notFound.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only after starting the reload, so each time it is set causes one
        // refresh on the next resume.
        if (preferences.isBankAccountRefreshNeeded()) {
            onRefresh();
            preferences.setBankAccountRefreshNeeded(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bank_account, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_add) {
            tracker.setSource("");
            // Adding and editing share request code 101, and onActivityResult refreshes for either
            // one on an OK result.
            startActivityForResult(BankAccountFormActivity.createIntent(getActivity()), 101);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /*
    ***********************************************************************************************
    * SwipeRefreshLayout.OnRefreshListener
    ***********************************************************************************************
     */
    @Override
    public void onRefresh() {
        // The swipe gesture is turned off while loading so a second pull cannot start during the
        // request; hideLoading and onAccountsLoadFailed turn it back on.
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, true);
        swipeRefreshLayout.setEnabled(false);
        presenter.loadBankAccounts();
    }

    /*
    ***********************************************************************************************
    * BankAccountListAdapter.OnBankAccountActionListener
    ***********************************************************************************************
     */
    @Override
    public void onEditAccount(BankAccount account) {
        tracker.setSource("");
        startActivityForResult(BankAccountFormActivity.createEditIntent(getActivity(), account), 101);
    }

    @Override
    public void onDeleteAccount(final BankAccount account) {
        MaterialDialog dialog = new MaterialDialog.Builder(getString(R.string.bankaccountlist_message_confirmdelete),
                getString(R.string.general_label_yes))
                .setNegativeText(getString(R.string.general_label_cancel))
                .setCallback(new MaterialDialog.Callback() {
                    @Override
                    public void onPositiveClicked() {
                        // Deleting shows the same spinner and lock as a load; onDeleteResponse or
                        // onDeleteFailed releases them.
                        swipeRefreshLayout.setEnabled(false);
                        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, true);
                        presenter.deleteBankAccount(account);
                    }

                    @Override
                    public void onNegativeClicked() {
                        //do nothing
                    }

                    @Override
                    public boolean isHostPaused() {
                        // Defers to the fragment, so the dialog is not shown while the fragment
                        // is paused.
                        return BankAccountListFragment.this.isPaused();
                    }

                    @Override
                    public void onCancelled() {
                        // do nothing
                    }

                }).build();
        dialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void onAccountClicked(BankAccount account) {
        // The host then returns the account as its result and finishes.
        listener.onBankAccountChosen(account);
    }

    /*
    ***********************************************************************************************
    * BankAccountListView
    ***********************************************************************************************
     */

    @Override
    public void onAccountsLoaded(List<BankAccount> response) {
        // A null list leaves the adapter and empty-state view as they were; the spinner stops in
        // hideLoading when the stream completes.
        if (response != null) {
            adapter.replaceAccounts(response);
            tracker.trackScreen(R.string.bankaccountlist_ga_screen);
            // The empty-state background is shown only when the loaded list holds no accounts.
            notFound.setVisible(!adapter.hasAccounts());
        }
    }

    @Override
    public void onAccountsLoadFailed(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
        showErrorMessage(error.getMessage(), false);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void hideLoading() {
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onDeleteResponse(BaseResponse response) {
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
        swipeRefreshLayout.setEnabled(true);
        // A delete counts as done only with a non-null, successful response; then the list reloads
        // so the removed account disappears, and in every other case a generic error is shown.
        if (response != null) {
            if (response.isSuccess()) {
                onRefresh();
            } else {
                showErrorMessage(getString(R.string.general_error_message), false);
            }
        } else {
            showErrorMessage(getString(R.string.general_error_message), false);
        }
    }

    @Override
    public void onDeleteFailed(ApiError error) {
        AndroidUtils.setRefreshingSafe(swipeRefreshLayout, false);
        swipeRefreshLayout.setEnabled(true);
        showErrorMessage(error.getMessage(), false);
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled form leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 101:
                onRefresh();
                break;
        }
    }

    public interface OnBankAccountChosenListener {
        void onBankAccountChosen(BankAccount account);
    }
}
