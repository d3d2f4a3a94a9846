/*
 * Describes one forum for a section list: ids, name, icon URL, subscription flag and parent links,
 * read from snake_case JSON keys.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class ForumInfo extends SectionItem {

    @SerializedName("forum_id")
    private String forumId;
    @SerializedName("forum_name")
    private String forumName;
    @SerializedName("icon_url")
    private String iconUrl;
    /**
     * A missing is_subscribed key leaves false, the same as an explicit unsubscribed value.
     */
    @SerializedName("is_subscribed")
    private boolean subscribed;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("parent_list")
    private String parentList;

    /**
     * Double dispatch: the visitor's visitSectionList receives this ForumInfo, so the visitor
     * picks its handling by this concrete type rather than by casting.
     */
    @Override
    public void accept(SectionVisitor visitor) {
        visitor.visitSectionList(this);
    }

    public String getParentList() {
        return parentList;
    }

    public String getForumId() {
        return forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
