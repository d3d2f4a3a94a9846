/*
 * An empty class with no members; an instance holds no state.
 */
package com.elbelia.core.data.model.response;

public class ReviewResponse {
}
