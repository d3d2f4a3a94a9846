package com.elbelia.core.data.model.response;

/**
 * Answer of a channel's hot threads endpoint (HotThreadApi). No caller reads a field of it yet.
 */
public class HotThreadResponse {
}
