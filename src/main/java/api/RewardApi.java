/*
 * Declares reward calls: redeeming and validating a redeem form, a cursored transaction history, a
 * summary and a chart. Each of the three reads has a setter that takes the type it emits, and the
 * page setter also takes the cursor.
 */
package api;

import com.elbelia.core.data.model.form.RedeemPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import app.feed.CursoredList;
import app.feed.OrderGroup;
import app.feed.Pair;
import app.feed.Variant;
import forum.param.CursorParam;

import java.util.List;

import rx.Observable;

public interface RewardApi {

    public Observable<BaseResponse> redeem(final RedeemPostForm redeemPostForm);

    public Observable<BaseResponse> validateRedeem(final RedeemPostForm redeemPostForm);

    public void setChart(final List<Pair<Long, Long>> getChart);

    public void setSummary(final OrderGroup getSummary);

    public Observable<CursoredList<Variant>> getTransactionPage(final CursorParam cursorParam);

    public void saveTransactionPage(final CursoredList<Variant> transactionPage,
            final CursorParam cursorParam);

    /**
     * days is a primitive int, and setChart takes no days value, only the list of long pairs.
     */
    public Observable<List<Pair<Long, Long>>> getChart(final int days);

    public Observable<OrderGroup> getSummary();
}
