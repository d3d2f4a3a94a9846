/*
 * Carries one folder's id and name along with its total and unread message counts, read from JSON.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderSummary {
    /**
     * Both counts are ints read independently; nothing here ties unread to total, and a missing
     * key leaves 0.
     */
    @Expose
    @SerializedName("total_message")
    private int totalMessage;
    @Expose
    @SerializedName("total_message_unread")
    private int totalMessageUnread;
    @Expose
    @SerializedName("folder_id")
    private String folderId;
    @Expose
    @SerializedName("folder_name")
    private String folderName;

    public String getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getTotalMessage() {
        return totalMessage;
    }

    public int getTotalMessageUnread() {
        return totalMessageUnread;
    }
}
