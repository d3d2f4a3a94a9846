/*
 * Subclass of BareResponse that adds no fields, so every JSON key is discarded.
 */
package com.elbelia.core.data.model.response;

public class DefaultResponse2 extends BareResponse {
}
