package com.elbelia.core.data.model.response;

/**
 * Blank response object
 */

public class BlankResponse2 {
}
