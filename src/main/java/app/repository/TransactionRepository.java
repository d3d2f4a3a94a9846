/*
 * Sends transaction actions to the cloud TransactionApi: confirming receipt, posting shipping
 * information, pickup requests and validation, and invoice lookup. The buying and selling summary
 * lists are instead read from the disk TransactionApi first and then from the cloud, with
 * LastValueOperator given a callback that stores a list back on disk.
 */
package app.repository;

import api.TransactionApi;
import app.feed.Invoice;
import app.repo.LastValueOperator;
import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.core.data.model.response.BaseResponse;
import rx.functions.Action1;
import rx.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TransactionRepository
{
	private TransactionApi cloudRepo;
	private TransactionApi diskRepo;

	@Inject
	public TransactionRepository(@Named("CLOUD") TransactionApi transactionapi, @Named("DISK") TransactionApi transactionapi1)
	{
		cloudRepo = transactionapi;
		diskRepo = transactionapi1;
	}

	public Observable<BaseResponse> confirmReceived(String s)
	{
		// Maps to confirmProductReceived; the string is passed unchanged and nothing is stored
		// locally.
		return cloudRepo.confirmProductReceived(s);
	}

	/**
	 * Cloud and disk summaries are combined, and every list passed to the handler is written to
	 * the disk source with setBuyingTransactionSummaries.
	 */
	public Observable<List<PairStringWithCount>> loadBuyingSummaries()
	{
		return cloudRepo.getBuyingTransactionSummaries().startWith(diskRepo.getBuyingTransactionSummaries()).lift(new LastValueOperator<>(new Action1<List<PairStringWithCount>>() {
			
			@Override
			public void call(List<PairStringWithCount> list)
			{
				diskRepo.setBuyingTransactionSummaries(list);
			}

		}));
	}

	/**
	 * Forwards both strings unchanged, in the same order, to postShippingInformation on the cloud
	 * source.
	 */
	public Observable<BaseResponse> submitShippingInformation(String s, String s1)
	{
		return cloudRepo.postShippingInformation(s, s1);
	}

	public Observable<Invoice> fetchInvoice(String s)
	{
		// Invoices come from the cloud only, with no disk read or write.
		return cloudRepo.getInvoice(s);
	}

	public Observable<List<PairStringWithCount>> loadSellingSummaries()
	{
		// Same order as loadBuyingSummaries: startWith subscribes to the disk getter first and to
		// the cloud one only after it completes, so after a disk error the cloud Observable is
		// never subscribed.
		return cloudRepo.getSellingTransactionSummaries().startWith(diskRepo.getSellingTransactionSummaries()).lift(new LastValueOperator<>(new Action1<List<PairStringWithCount>>() {
			
			@Override
			public void call(List<PairStringWithCount> list)
			{
				diskRepo.setSellingTransactionSummaries(list);
			}

		}));
	}

	public Observable<BaseResponse> requestPickup(String s)
	{
		return cloudRepo.pickup(s);
	}

	public Observable<BaseResponse> validatePickup(String s)
	{
		// pickup and pickupValidation are separate API calls, each given the string unchanged.
		return cloudRepo.pickupValidation(s);
	}

}
