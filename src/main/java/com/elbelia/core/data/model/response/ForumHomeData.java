/*
 * Groups three lists from one JSON payload: forums under "forumlist", locations under
 * "location_list" and smileys under "smiley".
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForumHomeData {

    @Expose
    @SerializedName("forumlist")
    private List<Forum> forumList;

    @Expose
    @SerializedName("location_list")
    private List<LocationItem> locationList;

    @Expose
    @SerializedName("smiley")
    private List<Smiley> smileys;

    /**
     * Each getter returns its list as deserialized, so a missing key gives null rather than an
     * empty list.
     */
    public List<Forum> getForumList() {
        return forumList;
    }

    public List<LocationItem> getLocationList() {
        return locationList;
    }

    public List<Smiley> getSmileys() {
        return smileys;
    }
}
