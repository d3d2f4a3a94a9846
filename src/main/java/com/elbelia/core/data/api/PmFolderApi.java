/*
 * Declares Retrofit endpoints for private message folders. The GET returns a list of
 * FolderSummary, DELETE removes a folder by the id in the path, and a form POST creates one from a
 * name.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.FolderSummary;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface PmFolderApi {

    @GET("pmfolder")
    Observable<List<FolderSummary>> getPrivateMessageFolders();

    @DELETE("pmfolder/{pmFolderId}")
    Observable<BaseResponse> deletePrivateMessageFolder(@Path("pmFolderId") String pmFolderId);

    @FormUrlEncoded
    @POST("pmfolder")
    Observable<BaseResponse> addPrivateMessageFolder(@Field("name") String folderName);

}
