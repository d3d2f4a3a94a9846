package com.elbelia.core.data.model.response;

/**
 * Answer of the marketplace reviews endpoint (FjbApi). No caller reads a field of it yet.
 */
public class FjbReviewsResponse {
}
