/*
 * Contract for the recommended-list presenter: the paging calls of ObservablePresenter plus view
 * attachment, category selection and the restriction check.
 */
package com.elbelia.fjb.features.recommendedforyou;

import app.feed.CursoredList;
import app.feed.FjbThread;

import com.elbelia.fjb.base.endless.ObservablePresenter;

import java.util.List;

public interface RecommendedForYouPresenter extends ObservablePresenter<CursoredList<FjbThread>> {
    void attachView(RecommendedForYouView view);
    void setCategoryIds(List<String> categoryIds);
    boolean isProductRestricted(FjbThread product);
}
