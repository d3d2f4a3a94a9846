/*
 * Implements RewardApi on top of WalletApi. redeem and validateRedeem send the amount, the bank
 * account id and the HashUtils.md5 value of the password from a RedeemPostForm. The read methods
 * map history pages, balance chart points and the wallet summary into app models. The setters and
 * saveTransactionPage always throw UnsupportedOperationException, because this class only talks to
 * the server and stores nothing.
 */
package app.data.repository;

import com.elbelia.core.data.api.WalletApi;
import com.elbelia.core.data.model.form.RedeemPostForm;
import com.elbelia.core.data.model.response.AccountBalance;
import com.elbelia.core.data.model.response.AccountTransaction;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.data.model.response.WalletResponse2;

import api.RewardApi;

import app.feed.CursoredList;
import app.feed.OrderGroup;
import app.feed.Pair;
import app.feed.Variant;
import rx.functions.Func1;
import app.mapper.AccountBalanceMapper;
import app.mapper.AccountTransactionMapper;
import app.mapper.WalletSummaryMapper;
import app.util.HashUtils;

import forum.param.CursorParam;
import forum.param.ThreadSearchParam;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class WalletRepository implements RewardApi {

    private final WalletApi walletApi;

    @Inject
    public WalletRepository(WalletApi walletApi) {
        this.walletApi = walletApi;
    }

    @Override
    public Observable<BaseResponse> redeem(RedeemPostForm redeemPostForm) {
        // Sends exactly the same arguments as validateRedeem; only the endpoint differs.
        return walletApi.redeem(redeemPostForm.getAmount(), redeemPostForm.getBankAccountId(), HashUtils.md5(redeemPostForm.getPassword()));
    }

    @Override
    public Observable<BaseResponse> validateRedeem(RedeemPostForm redeemPostForm) {
        return walletApi.validateRedeem(redeemPostForm.getAmount(), redeemPostForm.getBankAccountId(), HashUtils.md5(redeemPostForm.getPassword()));
    }

    @Override
    public void setChart(List<Pair<Long, Long>> data) {
        // Always throws; chart data is not kept here.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public void setSummary(OrderGroup group) {
        // Always throws; the summary is not kept here.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<CursoredList<Variant>> getTransactionPage(CursorParam cursorParam) {
        // The cursor goes into a fresh query map, and AccountTransactionMapper receives the whole
        // paged response rather than only its data.
        Map<String, String> globalParams = new ThreadSearchParam().setCursorParam(cursorParam).toQueryMap();
        return walletApi.getHistories(globalParams).map(new Func1<PagedResponse<AccountTransaction>, CursoredList<Variant>>() {
            @Override
            public CursoredList<Variant> call(PagedResponse<AccountTransaction> pagedResponse) {
                return AccountTransactionMapper.toVariantPage(pagedResponse);
            }
        });
    }

    @Override
    public void saveTransactionPage(CursoredList<Variant> data, CursorParam cursorParam) {
        // Always throws; transaction pages are not cached here.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<List<Pair<Long, Long>>> getChart(int days) {
        // days is passed through unchecked; AccountBalanceMapper receives the full ListResponse
        // and turns it into pairs of Long values.
        return walletApi.getChart(days).map(new Func1<ListResponse<AccountBalance>, List<Pair<Long, Long>>>() {
            @Override
            public List<Pair<Long, Long>> call(ListResponse<AccountBalance> listResponse) {
                return AccountBalanceMapper.toChart(listResponse);
            }
        });
    }

    @Override
    public Observable<OrderGroup> getSummary() {
        return walletApi.getSummary().map(new Func1<WalletResponse2, OrderGroup>() {
            @Override
            public OrderGroup call(WalletResponse2 walletResponse2) {
                // Each summary response is mapped into exactly one OrderGroup; errors from the api
                // pass through map unchanged.
                return WalletSummaryMapper.toSummary(walletResponse2);
            }
        });
    }
}
