/*
 * Holds the display state of one node in a category tree. Key, name, level and ancestor ids are
 * fixed at construction from a Category. Children and the expanded, featured, highlighted and
 * show-all flags are set later by callers. Equality and hashing cover every field, including the
 * mutable ones and the child list, so changing any flag or the children changes the hash code.
 * Hashing a node also hashes its whole subtree through the children list.
 */
package com.elbelia.fjb.features.category;

import com.elbelia.core.data.model.Category;

import java.util.List;

import app.util.ObjectUtils;

public class CategoryItem {
    private final String key;
    private final String name;
    /**
     * Ancestor ids taken as-is from the category; hasMultipleKeywords reads the list's size, so it
     * expects a non-null list.
     */
    private final List<String> keywords;
    /**
     * Null until setChildren is called; hasChildren treats null and empty the same way.
     */
    private List<CategoryItem> children;
    private final int level;
    private boolean expanded;
    private boolean featured;
    private boolean highlighted;
    private boolean showAll;

    public CategoryItem(Category category, int level) {
        this.key = category.getId();
        this.name = category.getName();
        // Featured starts from the category's parent-reserved flag and can be overwritten later by
        // setFeatured.
        this.featured = category.isParentReserved();
        this.level = level;
        this.keywords = category.getAncestorsId();
    }

    public String getDisplayName() {
        // In show-all mode the name goes into a fixed format string, e.g. a name of Buku gives
        // "Lihat Semua Buku"; otherwise the plain name is returned.
        return isShowAll() ? String.format("Lihat Semua %s", name) : name;
    }

    public boolean hasMultipleKeywords() {
        // True only for two or more ancestor ids; zero or one gives false.
        return getKeywords().size() > 1;
    }

    public boolean hasChildren() {
        return getChildren() != null && !getChildren().isEmpty();
    }

    public List<String> getKeywords() {
        return keywords;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CategoryItem.class != o.getClass()) return false;

        CategoryItem item = (CategoryItem) o;

        // Level and the boolean flags are checked first, so most mismatches return before the
        // strings and lists are compared.
        if (showAll != item.showAll) return false;
        if (level != item.level) return false;
        if (highlighted != item.highlighted) return false;
        if (expanded != item.expanded) return false;
        if (featured != item.featured) return false;
        if (!ObjectUtils.safeEquals(key, item.key)) return false;
        if (!ObjectUtils.safeEquals(name, item.name)) return false;
        if (!ObjectUtils.safeEquals(keywords, item.keywords)) return false;
        return ObjectUtils.safeEquals(children, item.children);

    }

    @Override
    public int hashCode() {
        // Mixes the same nine fields that equals compares in a multiply-by-31 chain, with null
        // references counted as 0 and each flag as 1 or 0.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + level;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (children != null ? children.hashCode() : 0);
        result = 31 * result + (keywords != null ? keywords.hashCode() : 0);
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + (featured ? 1 : 0);
        result = 31 * result + (highlighted ? 1 : 0);
        result = 31 * result + (showAll ? 1 : 0);
        return result;
    }

    public String getName() {
        return name;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public List<CategoryItem> getChildren() {
        return children;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public String getKey() {
        return key;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setChildren(List<CategoryItem> children) {
        this.children = children;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }
}
