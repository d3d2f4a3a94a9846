/*
 * Names the five kinds of post action: create, edit, reply, forward and quote.
 */
package com.elbelia.core.enums;

public enum PostAction {
    CREATE,
    EDIT,
    REPLY,
    FORWARD,
    QUOTE
}
