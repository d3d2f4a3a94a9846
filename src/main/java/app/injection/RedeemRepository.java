package app.injection;

import app.feed.CursoredList;
import app.feed.OrderGroup;
import app.feed.Pair;
import app.feed.Variant;
import app.repository.StatisticsRepository;

import com.elbelia.core.data.model.form.RedeemPostForm;
import com.elbelia.core.data.model.response.BaseResponse;

import forum.param.CursorParam;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.Observable;

/**
 * Thin layer over StatisticsRepository. Methods pass errorActionProvider.get() to doOnError(...) on the
 * stream they return.
 */
public class RedeemRepository {
    private final StatisticsRepository statisticsRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public RedeemRepository(final StatisticsRepository statisticsRepository,
                            final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.statisticsRepository = statisticsRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * days is forwarded unchanged, and the chart comes back as a list of Long pairs.
     */
    public Observable<List<Pair<Long, Long>>> getBalanceChart(final int days) {
        return statisticsRepository.fetchBalanceChart(days).doOnError(errorActionProvider.get());
    }

    public Observable<CursoredList<Variant>> getTransactions(final CursorParam params) {
        return statisticsRepository.fetchTransactions(params).doOnError(errorActionProvider.get());
    }

    public Observable<OrderGroup> getWalletSummary() {
        return statisticsRepository.fetchSummary().doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> redeem(final RedeemPostForm form) {
        return statisticsRepository.redeem(form).doOnError(errorActionProvider.get());
    }

    /**
     * redeem and validateRedeem take the same RedeemPostForm type, so the method called, not the form,
     * decides which request is made.
     */
    public Observable<BaseResponse> validateRedeem(final RedeemPostForm form) {
        return statisticsRepository.validateRedeem(form).doOnError(errorActionProvider.get());
    }

}
