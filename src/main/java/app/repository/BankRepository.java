/*
 * Serves three string-keyed bank maps from the disk api.BankRepository and turns to the cloud one
 * only when disk emits nothing. Each load method follows the same steps: read from disk, and if
 * that completes empty, fetch from the cloud and store each map it emits on disk.
 */
package app.repository;

import com.elbelia.core.data.model.Bank;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.Observable;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class BankRepository
{

	/**
	 * Has the same simple name as this class; the api. prefix selects the data-source type.
	 */
	private final api.BankRepository cloudBanks;
	private final api.BankRepository diskBanks;

	@Inject
	public BankRepository(@Named("CLOUD") api.BankRepository bankrepository, @Named("DISK") api.BankRepository bankrepository1)
	{ 
		cloudBanks = bankrepository;
		diskBanks = bankrepository1;
	}
	
	public Observable<Map<String, Bank>> loadBankIndonesiaBanks() {
		// switchIfEmpty subscribes to the fallback only if the disk Observable completes with no
		// items; defer means the cloud getBankIndonesiaBanks is not even called when disk has
		// data.
		return diskBanks.getBankIndonesiaBanks().switchIfEmpty(Observable.defer(new Func0<Observable<Map<String, Bank>>>() {
			@Override
			public Observable<Map<String, Bank>> call() {
				return cloudBanks.getBankIndonesiaBanks().doOnNext(new Action1<Map<String, Bank>>() {
					@Override
					public void call(Map<String, Bank> map) {
						diskBanks.setBankIndonesiaBanks(map);
					}
				});
				
			}
		}));		
	}
	
	public Observable<Map<String, Bank>> loadBanks() {
		// Same disk-then-cloud fallback, using getBanks and setBanks.
		return diskBanks.getBanks().switchIfEmpty(Observable.defer(new Func0<Observable<Map<String, Bank>>>() {
			@Override
			public Observable<Map<String, Bank>> call() {
				return cloudBanks.getBanks().doOnNext(new Action1<Map<String, Bank>>() {
					@Override
					public void call(Map<String, Bank> map) {
						diskBanks.setBanks(map);
					}
				});
				
			}
		}));	
	}
	
	public Observable<Map<String, Bank>> loadElbeliaBanks() {
		// Same pattern, stored with setElbeliaBanks.
		return diskBanks.getElbeliaBanks().switchIfEmpty(Observable.defer(new Func0<Observable<Map<String, Bank>>>() {
			@Override
			public Observable<Map<String, Bank>> call() {
				return cloudBanks.getElbeliaBanks().doOnNext(new Action1<Map<String, Bank>>() {
					@Override
					public void call(Map<String, Bank> map) {
						diskBanks.setElbeliaBanks(map);
					}
				});
			}
		}));
	}
	
}
