package forum.param;

import java.util.HashMap;
import java.util.Map;

/**
 * The {@link PagingParam} class is designed to hold the paging parameter for screen that supports paging.
 *
 * Usually the parameter that is being sent to the API has 2 parameter, the page number and limit per page.
 */
public class PagingParam {

    private int page = 0;
    private int limit = 0;

    /**
     * A page or limit of zero or less is kept here but left out of toQueryMap.
     */
    public PagingParam(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    /**
     * Null counts as the first page. Page 0 does not, although it sends no "page" key.
     */
    public static boolean isFirstPage(PagingParam param) {
        return param == null || param.getPage() == 1;
    }

    public int getPage() {
        return page;
    }

    public Map<String, String> toQueryMap() {
        Map<String, String> map = new HashMap<>();
        if (page > 0) {
            map.put("page", String.valueOf(page));
        }

        if (limit > 0) {
            map.put("limit", String.valueOf(limit));
        }

        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != PagingParam.class) {
            return false;
        }

        PagingParam that = (PagingParam) obj;

        return this.page == that.page && this.limit == that.limit;
    }

    @Override
    public int hashCode() {
        int result = page;
        // Example: page 2 and limit 20 give 2 * 31 + 20 = 82.
        result = 31 * result + limit;

        return result;
    }

    @Override
    public String toString() {
        // The labels keep the "m" prefixes, which differ from the field names.
        return "PagingParam{" +
                "mPage=" + page +
                ", mLimit=" + limit +
                '}';
    }
}
