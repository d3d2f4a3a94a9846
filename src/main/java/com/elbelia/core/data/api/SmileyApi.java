/*
 * Fetches smiley categories as a list of SmileyGroup through a parameterless GET.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.SmileyGroup;

import retrofit2.http.GET;

import rx.Observable;

public interface SmileyApi {
    @GET("v1/smiley/categories")
    Observable<ListResponse<SmileyGroup>> getSmileyCategories();
}
