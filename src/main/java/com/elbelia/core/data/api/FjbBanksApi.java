package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.IdNamePair;
import com.elbelia.core.data.model.response.ListResponse;

import retrofit2.http.GET;

import rx.Observable;

/**
 * API for getting bank lists.
 */
public interface FjbBanksApi {

    /**
     * API for getting list of banks
     *
     * @return a list of banks
     */
    @GET("v1/fjb/banks")
    Observable<ListResponse<IdNamePair>> getBanks();

    /**
     * API for getting list of banks supported by Bank Indonesia
     *
     * @return a list of banks
     */
    @GET("v1/fjb/bi_banks")
    Observable<ListResponse<IdNamePair>> getBankIndonesiaBanks();

    /**
     * API for getting the list of banks available for FJB to transfer
     *
     * @return a list of banks
     */
    @GET("v1/fjb/elbelia_banks")
    Observable<ListResponse<IdNamePair>> getElbeliaBanks();
}
