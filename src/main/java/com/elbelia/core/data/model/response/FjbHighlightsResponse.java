package com.elbelia.core.data.model.response;

/**
 * Answer of the marketplace highlights endpoint (FjbApi). No caller reads a field of it yet.
 */
public class FjbHighlightsResponse {
}
