/*
 * An empty class; nothing is parsed into or read from it.
 */
package com.elbelia.core.data.model.response;

public class PromoResponse
{
}
