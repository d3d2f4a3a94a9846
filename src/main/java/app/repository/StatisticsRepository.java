/*
 * Serves reward chart, transaction and summary data by emitting the disk copy first and then the
 * cloud result, with the disk store written back through the action given to LastValueOperator;
 * redeem calls go to the cloud service alone. Because startWith concatenates, the cloud request is
 * subscribed only after the disk observable completes, and a disk error ends the stream before the
 * cloud is asked.
 */
package app.repository;

import api.RewardApi;

import app.feed.CursoredList;
import app.feed.OrderGroup;
import app.feed.Pair;
import app.feed.Variant;
import app.repo.LastValueOperator;

import com.elbelia.core.data.model.form.RedeemPostForm;
import com.elbelia.core.data.model.response.BaseResponse;

import forum.param.CursorParam;

import rx.functions.Action1;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class StatisticsRepository {
	private final RewardApi cloudService;
	private final RewardApi diskService;

	@Inject
	public StatisticsRepository(@Named("CLOUD") final RewardApi cloudService, @Named("DISK") final RewardApi diskService) {
		this.cloudService = cloudService;
		this.diskService = diskService;
	}

	/**
	 * The disk read takes days, but setChart receives only the list, so the stored chart is not
	 * keyed by days.
	 */
	public Observable<List<Pair<Long, Long>>> fetchBalanceChart(final int days) {
		return cloudService.getChart(days)
				.startWith(diskService.getChart(days))
				.lift(new LastValueOperator<>(new Action1<List<Pair<Long, Long>>>() {
					@Override
					public void call(final List<Pair<Long, Long>> state) {
						diskService.setChart(state);
					}
				}));
	}

	/**
	 * The same CursorParam is passed to the disk read and to saveTransactionPage, so a page is
	 * saved alongside the cursor it was requested with.
	 */
	public Observable<CursoredList<Variant>> fetchTransactions(final CursorParam param) {
		return cloudService.getTransactionPage(param)
				.startWith(diskService.getTransactionPage(param))
				.lift(new LastValueOperator<>(new Action1<CursoredList<Variant>>() {
					@Override
					public void call(final CursoredList<Variant> state) {
						diskService.saveTransactionPage(state, param);
					}
				}));
	}

	public Observable<OrderGroup> fetchSummary() {
		return cloudService.getSummary()
				.startWith(diskService.getSummary())
				.lift(new LastValueOperator<>(new Action1<OrderGroup>() {
					@Override
					public void call(final OrderGroup state) {
						diskService.setSummary(state);
					}
				}));
	}

	/**
	 * Redeem and its validation bypass the disk service entirely, so nothing they return is stored
	 * and there is no disk fallback.
	 */
	public Observable<BaseResponse> redeem(final RedeemPostForm param) {
		return cloudService.redeem(param);
	}

	public Observable<BaseResponse> validateRedeem(final RedeemPostForm param) {
		return cloudService.validateRedeem(param);
	}
}
