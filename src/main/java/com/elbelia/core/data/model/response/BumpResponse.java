/*
 * Extends BaseResponse with the thread_id of the affected thread and the integer under
 * sundul_count_remainder, which reads 0 when its key is absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BumpResponse extends BaseResponse {
    @SerializedName("sundul_count_remainder")
    @Expose
    private int sundulCountRemainder;
    @SerializedName("thread_id")
    @Expose
    private String threadId;

    public int getSundulCountRemainder() {
        return sundulCountRemainder;
    }

    public String getThreadId() {
        return threadId;
    }

    /**
     * Builds one line with the inherited result first, then the thread id and the counter, so a
     * log shows the base outcome and this payload together; a null thread id prints as null.
     */
    @Override
    public String toString() {
        // getResult comes from BaseResponse. The int counter prints through %s as a decimal.
        return String.format("BumpResponse{" +
                "mResult='%s', " +
                "mThreadId='%s', " +
                "mSundulCountRemainder='%s'" +
                "}",
                getResult(), threadId, sundulCountRemainder);
    }
}
