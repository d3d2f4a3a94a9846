package com.elbelia.core.data.model.response;

/**
 * Adds no members and acts exactly as PaginationResponse under another name.
 */
public class EmptyHeaderSection extends PaginationResponse {

}
