/*
 * Runs user search and searchLapak queries against SearchApi. searchUsers builds a query from
 * paging and sort parameters and maps the ItemListResponse into a PaginatedList of User, and
 * getUserSearchSuggestions reuses it with no sort. searchLapak builds a cursor and sort query,
 * then turns the faceted response into a SearchFacetedCursoredList holding the items, four kinds
 * of facet filters and two seller counts. The only state is the injected searchApi.
 */
package app.data.repository;

import api.UserSearchApi;

import com.elbelia.core.data.api.SearchApi;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.param.SearchLapakParam;
import com.elbelia.core.data.model.param.SortParam;
import com.elbelia.core.data.model.response.CountedIdName;
import com.elbelia.core.data.model.response.FacetedSearchResponse;
import com.elbelia.core.data.model.response.ItemListResponse;

import app.feed.Facet;
import app.feed.FjbThread;
import app.feed.PaginatedList;
import app.feed.Pagination;
import app.feed.SearchFacetedCursoredList;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.mapper.DeliveryInfoMapper;
import app.mapper.FilterValueMapper;
import app.mapper.ListingMapper;
import app.mapper.UserMapper;

import forum.param.CursorParam;
import forum.param.PagingParam;
import forum.param.ThreadSearchParam;

/**
 * Implementation of {@link UserSearchApi}.
 */
public class SearchRepository implements UserSearchApi {

    private final SearchApi searchApi;

    @Inject
    public SearchRepository(SearchApi searchApi) {
        this.searchApi = searchApi;
    }

    @Override
    public rx.Observable<PaginatedList<User>> searchUsers(String keyword, PagingParam pagingParam, SortParam sortParam) {
        // Paging and sort settings are merged into one query map, while the keyword travels to
        // searchUser as a separate argument.
        Map<String, String> paramsQuery = new ThreadSearchParam()
                                                .setPagingParam(pagingParam)
                                                .setSortParam(sortParam)
                                                .toQueryMap();

        return searchApi.searchUser(keyword, paramsQuery)
                    .map(new rx.functions.Func1<ItemListResponse, PaginatedList<User>>() {

                        @Override
                        public PaginatedList<User> call(ItemListResponse itemListResponse) {
                            // Pagination is read from the whole response and the users from
                            // getItems(), so the returned list keeps the server's page data beside
                            // the mapped users.
                            Pagination pagination = DeliveryInfoMapper.toDeliveryInfo(itemListResponse);
                            List<User> users = UserMapper.toUserList(itemListResponse.getItems());
                            return new PaginatedList<>(users, pagination);
                        }
                    });
    }

    @Override
    public rx.Observable<PaginatedList<User>> getUserSearchSuggestions(String query, PagingParam pagingParam) {
        // Suggestions are plain user searches with the sort left null, so
        // ThreadSearchParam.setSortParam must accept null on this path.
        return searchUsers(query, pagingParam, null);
    }

    @Override
    public rx.Observable<SearchFacetedCursoredList<FjbThread>> searchLapak(SearchLapakParam searchLapakParam,
                                                                    CursorParam cursorParam,
                                                                    SortParam sortParam) {
        if (CursorParam.isCursorNull(cursorParam)) {
            // A null cursor is reset before building the query
            cursorParam = CursorParam.resetCursor(cursorParam);
        }
        Map<String, String> paramsQuery = new ThreadSearchParam()
                                                    .setCursorParam(cursorParam)
                                                    .setSortParam(sortParam)
                                                    .toQueryMap();
        // searchLapakParam is sent in its toString() form, so it must not be null, and the filter
        // text the server sees is whatever SearchLapakParam.toString produces.
        return searchApi.searchLapak(searchLapakParam.toString(), paramsQuery)
                .map(new rx.functions.Func1<FacetedSearchResponse, SearchFacetedCursoredList<FjbThread>>() {
                    @Override
                    public SearchFacetedCursoredList<FjbThread> call(FacetedSearchResponse facetedSearchResponse) {
                        List<FjbThread> items = ListingMapper.convertList(facetedSearchResponse.getItems(), FjbThread.class);
                        // Each facet list is read from getFacet(), so the response must carry a
                        // facet object. Locations, categories, prefixes and item conditions are
                        // each converted by their own FilterValueMapper method.
                        List<Facet<Location>> locations = FilterValueMapper.toLocationFilters(facetedSearchResponse.getFacet().getLocations());
                        List<Facet<Category>> categories = FilterValueMapper.toCategoryFilters(facetedSearchResponse.getFacet().getCategories());
                        List<Facet<Prefix>> prefixes = FilterValueMapper.toPrefixFilters(facetedSearchResponse.getFacet().getPrefixes());
                        List<Facet<ItemCondition>> itemConditions = FilterValueMapper.toConditionFilters(facetedSearchResponse.getFacet().getItemConditions());

                        List<CountedIdName> totalElbeliaPlusFacet = facetedSearchResponse.getFacet().getTotalElbeliaPlus();
                        // Only the first entry's count is read, and a null or empty list gives 0.
                        // For example, entries with counts 12 and 5 yield 12.
                        long totalElbeliaPlus = totalElbeliaPlusFacet != null && !totalElbeliaPlusFacet.isEmpty() ? totalElbeliaPlusFacet.get(0).getCount() : 0;
                        List<CountedIdName> totalVerifiedSellerFacet = facetedSearchResponse.getFacet().getTotalVerifiedSeller();
                        long totalVerifiedSeller = totalVerifiedSellerFacet != null && !totalVerifiedSellerFacet.isEmpty() ? totalVerifiedSellerFacet.get(0).getCount() : 0;

                        // The builder starts from the response cursor and the mapped items, and
                        // the facets and counts are attached before build(). Note that the
                        // totalElbeliaPlus count feeds withTotalPremiumMember.
                        return new SearchFacetedCursoredList.SearchFacetedCursoredListBuilder<>(facetedSearchResponse.getCursor(), items)
                                .withLocations(locations)
                                .withCategories(categories)
                                .withPrefixes(prefixes)
                                .withItemConditions(itemConditions)
                                .withTotalVerifiedSeller(totalVerifiedSeller)
                                .withTotalPremiumMember(totalElbeliaPlus)
                                .build();
                    }
                });
    }
}
