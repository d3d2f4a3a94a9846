package com.elbelia.core.data.model.response;

/**
 * Contains no fields, so any parsed response body is dropped.
 */
public class EmptyPmResponse {

}
