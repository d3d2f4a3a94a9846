/*
 * Category record made only through CategoryBuilder, which copies the builder's values into final
 * fields at build time. The ancestor and child lists are kept as the server's raw strings and
 * split into id lists on every call. The parent, marketplace and redirect checks compare those
 * lists or the parent ids with RESERVED_ID. As a Summarized item its summary is always
 * SectionItemType.CATEGORY. equals covers every field while hashCode covers only a subset, which
 * stays consistent because equal categories agree on that subset.
 */
package com.elbelia.core.data.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feed.Summarized;
import app.util.ObjectUtils;

/**
 * A forum or marketplace category. ancestorsRaw and childrenRaw are the comma separated id lists
 * the server sends. The marketplace tree hangs below the reserved forum id {@link #RESERVED_ID}.
 */
public class Category implements Summarized {

    /**
     * Root of the marketplace categories; a redirect of this type stays in the marketplace.
     */
    public static final String RESERVED_ID = "25";

    private final String id;
    private final String name;
    private final String description;
    private final String parentId;
    private final String ancestorsRaw;
    private final String childrenRaw;
    private final Image icon;
    private final String channelId;
    private final boolean visible;
    private final boolean subscribed;
    private final int displayOrder;
    private final int type;
    private final String redirectCategoryId;
    private final String redirectParentId;
    private final JbCategorySetting jbCategorySetting;

    /**
     * Only build() calls this, and every field takes the builder's current value, including
     * visible and the two ints.
     */
    private Category(CategoryBuilder builder) {
        id = builder.id;
        name = builder.name;
        description = builder.description;
        parentId = builder.parentId;
        ancestorsRaw = builder.ancestorsRaw;
        childrenRaw = builder.childrenRaw;
        icon = builder.icon;
        channelId = builder.channelId;
        visible = builder.visible;
        subscribed = builder.subscribed;
        displayOrder = builder.displayOrder;
        type = builder.type;
        redirectCategoryId = builder.redirectCategoryId;
        redirectParentId = builder.redirectParentId;
        jbCategorySetting = builder.jbCategorySetting;
    }

    /**
     * Splits on commas, trims each part and drops empty ones: " 1, 25,,7 " gives [1, 25, 7], and a
     * blank string gives an empty list. Null gives Collections.emptyList(), which cannot be
     * changed, while other input gives a new ArrayList, so callers must not rely on adding to the
     * result. Nothing is cached, and each getter call parses the raw string again.
     */
    private static List<String> splitIds(String raw) {
        if (raw == null) {
            return Collections.emptyList();
        }
        List<String> ids = new ArrayList<>();
        for (String part : raw.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                ids.add(trimmed);
            }
        }
        return ids;
    }

    public String getId() {
        return id;
    }

    /**
     * The code the category permission is checked against: the category id.
     */
    public String getCode() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * The nearest ancestor (last of the ancestor list) other than the category itself; the
     * parent id when the list names none.
     */
    public String getParentCategoryId() {
        // Example: with id "40" and ancestors "1,25,40", the scan starts at the end, skips "40" as
        // the category itself and returns "25". With ancestors null, empty or only "40", the loop
        // finds nothing and parentId is returned, which may itself be null.
        List<String> ancestors = getAncestorsId();
        for (int i = ancestors.size() - 1; i >= 0; i--) {
            if (!ancestors.get(i).equals(id)) {
                return ancestors.get(i);
            }
        }
        return parentId;
    }

    public String getAncestorsRaw() {
        return ancestorsRaw;
    }

    public List<String> getAncestorsId() {
        return splitIds(ancestorsRaw);
    }

    public String getChildrenRaw() {
        return childrenRaw;
    }

    public List<String> getChildrenId() {
        return splitIds(childrenRaw);
    }

    public Image getIcon() {
        return icon;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getType() {
        return type;
    }

    public boolean hasRedirectCategoryId() {
        // An empty id counts as no redirect, the same as null.
        return redirectCategoryId != null && !redirectCategoryId.isEmpty();
    }

    public String getRedirectCategoryId() {
        return redirectCategoryId;
    }

    /**
     * True for a top-level marketplace category: its parent is the reserved root.
     */
    public boolean isParentReserved() {
        return RESERVED_ID.equals(parentId);
    }

    /**
     * True for any category of the marketplace tree: the reserved root is among its ancestors.
     */
    public boolean isLeafReserved() {
        // Example: parentId "30" with ancestors "1,25,30" is true through the list, and parentId
        // "25" with no ancestors is true through isParentReserved. The list holds whole trimmed
        // ids, so an ancestor "250" does not match.
        return getAncestorsId().contains(RESERVED_ID) || isParentReserved();
    }

    public boolean isRedirectParentReserved() {
        // Compares the redirect's parent with the reserved root, not this category's own parent; a
        // null redirect parent gives false.
        return RESERVED_ID.equals(redirectParentId);
    }

    public JbCategorySetting getJbCategorySetting() {
        return jbCategorySetting;
    }

    @Override
    public SectionItemType getSummary() {
        // Every category has this same summary, whatever its type field holds.
        return SectionItemType.CATEGORY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category that = (Category) o;
        return visible == that.visible && subscribed == that.subscribed && displayOrder == that.displayOrder
                && type == that.type && ObjectUtils.safeEquals(id, that.id) && ObjectUtils.safeEquals(name, that.name)
                && ObjectUtils.safeEquals(description, that.description) && ObjectUtils.safeEquals(parentId, that.parentId)
                && ObjectUtils.safeEquals(ancestorsRaw, that.ancestorsRaw) && ObjectUtils.safeEquals(childrenRaw, that.childrenRaw)
                && ObjectUtils.safeEquals(icon, that.icon) && ObjectUtils.safeEquals(channelId, that.channelId)
                && ObjectUtils.safeEquals(redirectCategoryId, that.redirectCategoryId)
                && ObjectUtils.safeEquals(redirectParentId, that.redirectParentId)
                && ObjectUtils.safeEquals(jbCategorySetting, that.jbCategorySetting);
    }

    @Override
    public int hashCode() {
        // Only id, name, parentId and the two raw lists are hashed. The fields left out still
        // count in equals, so equal categories always hash alike. A field added to hashCode must
        // also be compared in equals.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (ancestorsRaw != null ? ancestorsRaw.hashCode() : 0);
        result = 31 * result + (childrenRaw != null ? childrenRaw.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only id and name appear in the text.
        return "Category{id='" + id + "', name='" + name + "'}";
    }

    /**
     * Holds the values until build(); the id is fixed by the constructor and has no setter.
     * visible starts true, subscribed false, displayOrder and type 0, and every other field null
     * unless set. Each setter returns the builder for chaining. build can run more than once, each
     * time taking a new snapshot, so later setter calls do not change categories already built.
     */
    public static class CategoryBuilder {
        private final String id;
        private String name;
        private String description;
        private String parentId;
        private String ancestorsRaw;
        private String childrenRaw;
        private Image icon;
        private String channelId;
        private boolean visible = true;
        private boolean subscribed;
        private int displayOrder;
        private int type;
        private String redirectCategoryId;
        private String redirectParentId;
        private JbCategorySetting jbCategorySetting;

        public CategoryBuilder(String id) {
            this.id = id;
        }

        /**
         * Same as the one-argument form followed by setName(name).
         */
        public CategoryBuilder(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public Category build() {
            return new Category(this);
        }

        public CategoryBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public CategoryBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public CategoryBuilder setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public CategoryBuilder setAncestorsRaw(String ancestorsRaw) {
            this.ancestorsRaw = ancestorsRaw;
            return this;
        }

        public CategoryBuilder setChildrenRaw(String childrenRaw) {
            this.childrenRaw = childrenRaw;
            return this;
        }

        public CategoryBuilder setIcon(Image icon) {
            this.icon = icon;
            return this;
        }

        public CategoryBuilder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public CategoryBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public CategoryBuilder setSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
            return this;
        }

        public CategoryBuilder setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
            return this;
        }

        public CategoryBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public CategoryBuilder setRedirectCategoryId(String redirectCategoryId) {
            this.redirectCategoryId = redirectCategoryId;
            return this;
        }

        public CategoryBuilder setRedirectParentId(String redirectParentId) {
            this.redirectParentId = redirectParentId;
            return this;
        }

        public CategoryBuilder setJbCategorySetting(JbCategorySetting jbCategorySetting) {
            this.jbCategorySetting = jbCategorySetting;
            return this;
        }
    }
}
