/*
 * Wraps a generic list under "data". Gson needs the full parameterized type, for example through a
 * TypeToken, or the elements deserialize as maps.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse<T> {

    @Expose
    @SerializedName("data")
    private List<T> mData;

    public List<T> getData() {
        return mData;
    }
}
