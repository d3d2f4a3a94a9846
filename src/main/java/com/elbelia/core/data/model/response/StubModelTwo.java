/*
 * Declares an empty final class with no fields, methods or JSON mapping.
 */
package com.elbelia.core.data.model.response;

public final class StubModelTwo {
}
