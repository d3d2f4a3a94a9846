/*
 * Holds an opaque cursor string and a page size for cursor-based paging, and turns them into API
 * query entries. The static helpers treat a null, empty or "0" cursor as the start of the list.
 * firstPage and resetCursor build such a start value, and resetCursor keeps the existing page
 * size.
 */
package forum.param;

import java.util.HashMap;
import java.util.Map;

import app.util.ObjectUtils;
import android.text.TextUtils;

/**
 * The {@link CursorParam} class is designed to hold the cursor parameter for paging controls backed by cursors.
 *
 * The page size and the cursor can be retrieved by {@link #getLimit()} and {@link #getCursor()}.
 */
public class CursorParam {

    private String cursor;
    /**
     * Zero means no page size, and toQueryMap leaves limit out unless it is positive.
     */
    private int limit = 0;

    public CursorParam(String lastId) {
        this(lastId, 0);
    }

    public CursorParam(String cursor, int limit) {
        this.cursor = cursor;
        this.limit = limit;
    }

    public CursorParam(int limit) {
        this(null, limit);
    }

    public String getCursor() {
        return cursor;
    }

    public int getLimit() {
        return limit;
    }

    public static boolean isNullOrBlank(CursorParam params) {
        return params == null || isBlankCursor(params.getCursor());
    }

    public static boolean isBlankCursor(String cursor) {
        // Null, empty and "0" all count as blank, so firstPage() is blank here even though its
        // cursor is not null.
        return TextUtils.isEmpty(cursor) || "0".equals(cursor);
    }

    public static boolean isCursorNull(CursorParam params) {
        return params == null || params.getCursor() == null;
    }

    public static CursorParam firstPage() {
        return new CursorParam("0");
    }

    public static CursorParam resetCursor(CursorParam params) {
        return params != null ? new CursorParam("0", params.getLimit()) : firstPage();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != CursorParam.class) {
            return false;
        }

        CursorParam param = (CursorParam) obj;

        if (!ObjectUtils.safeEquals(limit, param.limit)) {
            return false;
        }

        return ObjectUtils.safeEquals(cursor, param.cursor);
    }

    @Override
    public int hashCode() {
        // For cursor "0" and limit 20 this gives 48, then 31 * 48 + 20 = 1508.
        int result = cursor != null ? cursor.hashCode() : 0;
        result = 31 * result + limit;
        return result;
    }

    public Map<String, String> toQueryMap() {
        Map<String, String> map = new HashMap<>();
        // A "0" cursor is still sent, since only null or empty is dropped, so firstPage() yields
        // {cursor=0} with no limit entry.
        if (!TextUtils.isEmpty(cursor)) {
            map.put("cursor", cursor);
        }

        if (limit > 0) {
            map.put("limit", String.valueOf(limit));
        }

        return map;
    }
}
