/*
 * Declares an empty class with no fields, methods or JSON mapping.
 */
package com.elbelia.core.data.model.response;

public class StubModelSix {
}
