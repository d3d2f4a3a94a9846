/*
 * Final class without fields; Gson skips every key when filling it.
 */
package com.elbelia.core.data.model.response;

public final class EmptyModel {
}
