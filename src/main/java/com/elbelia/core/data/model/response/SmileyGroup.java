/*
 * Describes a named group of smileys: an id, a name, an icon URL, integer width and height, and
 * the list of Smiley entries it contains.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmileyGroup {

    /**
     * A primitive int, so missing "height" or "width" keys leave 0.
     */
    @Expose
    @SerializedName("height")
    private int height;

    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Null when "smilies" is absent, and the getter hands back the same list instance.
     */
    @Expose
    @SerializedName("smilies")
    private List<Smiley> smilies;

    @Expose
    @SerializedName("width")
    private int width;

    public int getHeight() {
        return height;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Smiley> getSmilies() {
        return smilies;
    }

    public int getWidth() {
        return width;
    }
}
