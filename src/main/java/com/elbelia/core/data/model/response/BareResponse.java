/*
 * Declares no fields, so Gson parses the body and keeps nothing.
 */
package com.elbelia.core.data.model.response;

public class BareResponse {
}
