package com.elbelia.core.data.model.response;

/**
 * Answer of the forum settings endpoint (ForumApi). No caller reads a field of it yet.
 */
public class ForumSettings {
}
