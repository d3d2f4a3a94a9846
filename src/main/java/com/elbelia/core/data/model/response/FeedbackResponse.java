/*
 * Has no fields or methods; an instance holds nothing to read.
 */
package com.elbelia.core.data.model.response;

public class FeedbackResponse {
}
