/*
 * Sends bank-account adds, edits, deletes, OTP steps and permission checks to the cloud
 * BankAccountApi2, and loads the account list from disk first and then from the cloud. Only
 * getBankAccounts touches the disk source, both to read and to store a list.
 */
package app.repository;

import api.BankAccountApi2;
import app.repo.LastValueOperator;
import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.form.BankAccountOtpPostForm;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import rx.functions.Action1;
import rx.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BankAccountRepository
{
	private final BankAccountApi2 cloudBankAccounts;
	private final BankAccountApi2 diskBankAccounts;

	@Inject
	public BankAccountRepository(@Named("CLOUD") BankAccountApi2 cloudBankAccount, @Named("DISK") BankAccountApi2 diskBankAccount)
	{ 
		cloudBankAccounts = cloudBankAccount;
		diskBankAccounts = diskBankAccount;
	}
	
	/**
	 * The add OTP goes through submitBankAccountOtp; the edit OTP uses verifyBankAccountOtp with
	 * the account id.
	 */
	public Observable<BaseResponse> addBankAccountWithOtp(BankAccountOtpPostForm form) {
		
		return cloudBankAccounts.submitBankAccountOtp(form);
	}
	
	public Observable<ContactResponse> checkAddPermission() {
		return cloudBankAccounts.checkAddPermission();
	}
	
	public Observable<BaseResponse> deleteBankAccount(String id) {
		// Deletion goes to the cloud only; the disk copy of the list is not changed here, so it
		// can still hold the deleted account until getBankAccounts stores a new list.
		return cloudBankAccounts.delete(id); 
	}
	
	public Observable<BaseResponse> editBankAccountWithOtp(String id, BankAccountOtpPostForm form) {
		return cloudBankAccounts.verifyBankAccountOtp(id, form);
	}
	
	public Observable<List<BankAccount>> getBankAccounts() {
		// startWith emits the disk list before subscribing to the cloud get; the callback given to
		// LastValueOperator writes a list back with setBankAccounts, which takes no key.
		return cloudBankAccounts.get().startWith(diskBankAccounts.get()).lift(new LastValueOperator<>(new Action1<List<BankAccount>>() { 
			@Override
			public void call(List<BankAccount> list) {
				diskBankAccounts.setBankAccounts(list);
			}
		}));
	}
	
	public Observable<BaseResponse> addBankAccount(BankAccountPostForm form) {
		return cloudBankAccounts.addBankAccount(form);
	}
}
