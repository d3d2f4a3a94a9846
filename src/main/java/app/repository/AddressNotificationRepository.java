/*
 * Sends address, notification and read-marking calls straight to the cloud AddressApi, and loads
 * invoice and Wts thread pages from the disk AddressApi first and the cloud one after it. In those
 * five list methods, startWith subscribes to the disk Observable and then, once it completes, to
 * the cloud one. The combined stream is lifted through LastValueOperator with a callback that
 * stores a page on disk under the same arguments it was loaded with. The class holds only the two
 * injected sources and keeps no other state.
 */
package app.repository;

import api.AddressApi;
import app.feed.Chip;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.Invoice;
import app.feed.Listing;
import app.repo.LastValueOperator;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.SimpleResponse;
import com.elbelia.core.enums.TransactionStatus;
import forum.param.CursorParam;
import app.model.Settings2;
import rx.functions.Action1;
import rx.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class AddressNotificationRepository
{
	/**
	 * Injected under the name CLOUD; every method in this class calls it.
	 */
	private final AddressApi cloudRepo;
	/**
	 * Injected under the name DISK; only the five paged list methods use it, reading from it first
	 * and writing pages back to it.
	 */
	private final AddressApi diskRepo;
	
	@Inject
	public AddressNotificationRepository(@Named("CLOUD") AddressApi cloudRepo, @Named("DISK") AddressApi diskRepo) {
		this.cloudRepo = cloudRepo;
		this.diskRepo = diskRepo;
	}

	/**
	 * Forwards the settings to addAddress on the cloud source and returns its
	 * SimpleResponse.
	 */
	public Observable<SimpleResponse> addAddress(Settings2 settings) {
		return cloudRepo.addAddress(settings);
	}
	
	public Observable<SimpleResponse> updateAddress(String id, Settings2 settings) {
		// No disk write follows, so cached invoice or thread pages loaded through this class are
		// not touched by an edit.
		return cloudRepo.editAddress(id, settings);
	}
	
	public Observable<Map<String, Address>> loadAddresses() {
		// Comes only from the cloud source, with no disk read or write, unlike the invoice and
		// thread lists below.
		return cloudRepo.getAddresses();
	}
	
	public Observable<List<Chip>> loadNotificationSummaries() {
		return cloudRepo.getNotificationSummaries();
	}
	
	/**
	 * Forwards the ids and cursor to getNotifications and returns a cursored page of listings.
	 */
	public Observable<CursoredList<Listing>> loadNotifications(List<String> ids, CursorParam cursor) {
		return cloudRepo.getNotifications(ids, cursor);
	}
	
	public Observable<CursoredList<Invoice>> loadBuyingInvoices(final CursorParam c, final String q, final TransactionStatus s) {
		// Both getBuyingInvoices calls are made when this method runs, and startWith concatenates
		// them disk first, so a disk error ends the stream before the cloud Observable is
		// subscribed. The same c, q and s are used for the read and the disk write, so a page is
		// stored under the key it was requested with.
		return cloudRepo.getBuyingInvoices(c, q, s).startWith(diskRepo.getBuyingInvoices(c, q, s)).lift(new LastValueOperator<>(new Action1<CursoredList<Invoice>>() {
			@Override
			public void call(CursoredList<Invoice> invoices) {
				diskRepo.setBuyingInvoices(invoices, c, q, s);
			}
		}));
	}
	
	public Observable<CursoredList<Invoice>> loadSellingInvoices(final CursorParam c, final String q, final TransactionStatus s) {
		// Same disk-then-cloud order as loadBuyingInvoices, but on the selling getters and
		// setSellingInvoices, with c, q and s shared by read and write.
		return cloudRepo.getSellingInvoices(c, q, s).startWith(diskRepo.getSellingInvoices(c, q, s)).lift(new LastValueOperator<>(new Action1<CursoredList<Invoice>>() {
			@Override
			public void call(CursoredList<Invoice> invoices) {
				diskRepo.setSellingInvoices(invoices, c, q, s);
			}
		}));
	}
	
	public Observable<CursoredList<FjbThread>> loadWtsThreads(final String id, final CursorParam c) {
		// Read with getWtsThreads and written back with setWtsThreads, keyed by the same id and
		// cursor.
		return cloudRepo.getWtsThreads(id, c).startWith(diskRepo.getWtsThreads(id, c)).lift(new LastValueOperator<>(new Action1<CursoredList<FjbThread>>() {
			@Override
			public void call(CursoredList<FjbThread> fjbThreads) {
				diskRepo.setWtsThreads(fjbThreads, id, c);
			}
		}));
	}
	
	public Observable<CursoredList<FjbThread>> loadActiveWtsThreads(final String id, final CursorParam c) {
		// Read with getActiveWtsThreads but written with setActiveWtsThreads; change both
		// together.
		return cloudRepo.getActiveWtsThreads(id, c).startWith(diskRepo.getActiveWtsThreads(id, c)).lift(new LastValueOperator<>(new Action1<CursoredList<FjbThread>>() {
			@Override
			public void call(CursoredList<FjbThread> fjbThreads) {
				diskRepo.setActiveWtsThreads(fjbThreads, id, c);
			}
		}));
	}
	
	public Observable<CursoredList<FjbThread>> loadSoldOutWtsThreads(final String id, final CursorParam c) {
		// Read with getSoldOutWtsThreads and written with setSoldOutWtsThreads, keyed by id and cursor.
		return cloudRepo.getSoldOutWtsThreads(id, c).startWith(diskRepo.getSoldOutWtsThreads(id, c)).lift(new LastValueOperator<>(new Action1<CursoredList<FjbThread>>() {
			@Override
			public void call(CursoredList<FjbThread> fjbThreads) {
				diskRepo.setSoldOutWtsThreads(fjbThreads, id, c);
			}
		}));
	}
	
	public Observable<BaseResponse> markNotificationRead(String s) {
		// Only the cloud source is told; nothing on disk is changed here.
		return cloudRepo.markReadNotification(s);
	}
	
	public Observable<BaseResponse> removeAddress(String id) {
		// Removal goes to the cloud only; no cached data is cleared here.
		return cloudRepo.removeAddress(id);
	}

}
