/*
 * Paging data shared by several list replies: current page, page size, total count, count on this
 * page and page count. Subclasses may override getTotal to report a different count.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaginationResponse {
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("per_page")
    @Expose
    private int perPage;
    /**
     * Accepts total or total_post; if both appear, Gson keeps the last one read.
     */
    @SerializedName(value = "total", alternate = {"total_post"})
    @Expose
    private long total;
    @SerializedName(value = "total_current", alternate = {"count"})
    @Expose
    private int totalCurrent;
    @SerializedName(value = "total_page", alternate = {"total_pages"})
    @Expose
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public long getTotal() {
        return total;
    }

    public int getTotalCurrent() { return totalCurrent; }

    public int getTotalPages() {
        return totalPages;
    }
}
