package forum.param;

import com.elbelia.core.data.model.param.SortParam;
import com.elbelia.core.enums.HotTopicStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.display.ScreenConfig;
import app.util.StringUtils;

/**
 * The {@link ThreadSearchParam} class is for thread search feature parameters.
 */
public class ThreadSearchParam {

    /**
     * 0 means that "resize_ratio" is left out of the query; 1 and 2 are the only other accepted
     * values.
     */
    private int resizeRatio = 0;
    private SortParam sortParam = null;
    private PagingParam pagingParam = null;
    private CursorParam cursorParam = null;
    private Boolean expandSpoiler = null;
    private Boolean image = null;
    private Boolean nightMode = null;
    private Boolean viewResult = null;
    private Boolean spell = null;
    private String clean = null;
    private Set<String> category = null;
    private String exclude = null;
    private HotTopicStatus status = null;
    private Integer thumbnailWidth = null;
    private Integer similarThumbnailWidth = null;

    /**
     * Any value other than 1 or 2 throws IllegalArgumentException, and that exception comes out of
     * toQueryMap.
     */
    private String toImageScaleCode(int imageScaleType) {
        switch (imageScaleType) {
            case 1:
                return "r";
            case 2:
                return "c";
            default:
                throw new IllegalArgumentException("imageScaleType=" + imageScaleType);
        }
    }

    /**
     * Null fields are left out. Keys added later overwrite earlier ones, so when both params are
     * set with a positive limit, the cursor's "limit" replaces the paging one.
     */
    public Map<String, String> toQueryMap() {
        Map<String, String> map = new HashMap<>();
        if (sortParam != null) {
            map.putAll(sortParam.toMap());
        }
        if (pagingParam != null) {
            map.putAll(pagingParam.toQueryMap());
        }
        if (cursorParam != null) {
            map.putAll(cursorParam.toQueryMap());
        }
        if (expandSpoiler != null) {
            // The flags use two spellings: expand_spoiler, view_result and spell send
            // "true"/"false", while image and night_mode send "on"/"off".
            map.put("expand_spoiler", expandSpoiler ? "true" : "false");
        }
        if (image != null) {
            map.put("image", image ? "on" : "off");
        }
        if (nightMode != null) {
            map.put("night_mode", nightMode ? "on" : "off");
        }
        if (viewResult != null) {
            map.put("view_result", viewResult ? "true" : "false");
        }
        if (spell != null) {
            map.put("spell", spell ? "true" : "false");
        }
        if (clean != null) {
            map.put("clean", clean);
        }
        if (resizeRatio != 0) {
            map.put("resize_ratio", toImageScaleCode(resizeRatio));
        }
        if (exclude != null) {
            map.put("exclude", exclude);
        }
        if (status != null) {
            map.put("status", String.valueOf(status.getValue()));
        }
        // These two widths are always sent and are read from the ScreenConfig singleton each time
        // the map is built.
        map.put("width", String.valueOf(ScreenConfig.getInstance().getWidth()));
        map.put("width_compact", String.valueOf(ScreenConfig.getInstance().getColumnWidth()));

        if (thumbnailWidth != null) {
            map.put("thumbnail_width", String.valueOf(thumbnailWidth));
        }

        if (similarThumbnailWidth != null) {
            map.put("similar_thumbnail_width", String.valueOf(similarThumbnailWidth));
        }

        // An empty set is left out, just like null. The values are joined with commas in the set's
        // iteration order.
        if (category != null && !category.isEmpty()) {
            map.put("category", StringUtils.joinWith(category, ","));
        }

        return map;
    }

    /**
     * Sets the {@link CursorParam} to be used for this search.
     *
     * @param cursorParam the {@link CursorParam} to use
     * @return this builder
     */
    public ThreadSearchParam setCursorParam(CursorParam cursorParam) {
        // Passing null removes the cursor keys from the query.
        this.cursorParam = cursorParam;
        return this;
    }

    /**
     * Sets whether the expand spoiler should be sent to the API.
     *
     * @param expandSpoiler true if should be expanded, otherwise false
     * @return this builder
     */
    public ThreadSearchParam setExpandSpoiler(Boolean expandSpoiler) {
        this.expandSpoiler = expandSpoiler;
        return this;
    }

    /**
     * Sets whether the night mode should be sent to the API.
     *
     * @param nightMode true if night mode is on, otherwise false
     * @return this builder
     */
    public ThreadSearchParam setNightMode(Boolean nightMode) {
        this.nightMode = nightMode;
        return this;
    }

    /**
     * Sets the {@link PagingParam} to be used for this search.
     *
     * @param pagingParam the {@link PagingParam} to use
     * @return this builder
     */
    public ThreadSearchParam setPagingParam(PagingParam pagingParam) {
        this.pagingParam = pagingParam;
        return this;
    }

    /**
     * Sets whether the "image" should be sent to the API.
     *
     * @param image true if should show image, otherwise false
     * @return this builder
     */
    public ThreadSearchParam setImage(Boolean image) {
        this.image = image;
        return this;
    }

    public ThreadSearchParam setSimilarThumbnailWidth(Integer similarThumbnailWidth) {
        this.similarThumbnailWidth = similarThumbnailWidth;
        return this;
    }

    /**
     * Sets the {@link SortParam} to be used for this search.
     *
     * @param sortParam the {@link SortParam} to use
     * @return this builder
     */
    public ThreadSearchParam setSortParam(SortParam sortParam) {
        this.sortParam = sortParam;
        return this;
    }
}
