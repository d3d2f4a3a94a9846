/*
 * Callbacks a folder-list presenter uses to show the loaded folders or an API error.
 */
package com.elbelia.fjb.features.pm.list;

import com.elbelia.core.data.model.ApiError;

import java.util.List;

import app.feed.Range;

public interface PrivateMessageListView {

    void showFolders(List<Range> data);

    void showError(ApiError apiError);
}
