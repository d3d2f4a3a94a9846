package com.elbelia.core.data.model.response;

/**
 * The poll of a thread, as the thread and poll endpoints send it. Threads carry it through unread.
 */
public class Poll {
}
