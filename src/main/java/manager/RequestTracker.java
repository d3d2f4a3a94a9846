package manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import util.CollectionUtil;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and failed requests.
 */
public class RequestTracker {
    /**
     * Held weakly, so a request no longer referenced elsewhere drops out of this set on its own.
     * pendingRequests holds strong references, so paused requests stay reachable until
     * resumeRequests or clearRequests empties that list.
     */
    private final Set<com.bumptech.glide.request.c_2> requests =
            Collections.newSetFromMap(new WeakHashMap<com.bumptech.glide.request.c_2, Boolean>());
    private final List<com.bumptech.glide.request.c_2> pendingRequests = new ArrayList<>();
    private boolean isPaused;

    /**
     * Stops any in progress requests.
     */
    public void pauseRequests() {
        isPaused = true;
        for (com.bumptech.glide.request.c_2 request : CollectionUtil.snapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Clears and begins again each request not yet finished, or keeps it pending while paused.
     */
    public void restartRequests() {
        for (com.bumptech.glide.request.c_2 request : CollectionUtil.snapshot(requests)) {
            // Requests for which g() or e() holds are left untouched. The rest are cleared, then
            // either started with i() or kept as pending.
            if (!request.g() && !request.e()) {
                request.clear();
                if (!isPaused) {
                    request.i();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    /**
     * Pauses tracking, clearing the matching requests and keeping them as pending.
     */
    public void pauseAllRequests() {
        isPaused = true;
        for (com.bumptech.glide.request.c_2 request : CollectionUtil.snapshot(requests)) {
            // Unlike pauseRequests, this also covers requests where g() holds, and it clears them
            // instead of pausing them.
            if (request.isRunning() || request.g()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Unpauses and begins each unfinished request that isn't currently running.
     */
    public void resumeRequests() {
        isPaused = false;
        for (com.bumptech.glide.request.c_2 request : CollectionUtil.snapshot(requests)) {
            if (!request.g() && !request.isRunning()) {
                request.i();
            }
        }
        // Emptied only after the loop, because every tracked request that is not running and for
        // which g() is false was just started with i().
        pendingRequests.clear();
    }

    /**
     * Cancels all requests and clears their resources.
     */
    public void clearRequests() {
        for (com.bumptech.glide.request.c_2 request : CollectionUtil.snapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    /**
     * Cancels the given request and removes it from the set of currently tracked requests.
     *
     * @param request The request to cancel.
     */
    public boolean removeRequest(com.bumptech.glide.request.c_2 request) {
        // A null request counts as already removed and returns true.
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // pendingRequests.remove is the left operand of ||, so it always runs, even when the set
        // already held the request.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            // Only a request this tracker held is cleared, so a request it doesn't own is left as
            // it is.
            request.clear();
        }
        return isOwnedByUs;
    }

    /**
     * Starts tracking the given request.
     */
    public void runRequest(com.bumptech.glide.request.c_2 request) {
        requests.add(request);
        // While paused, the request is cleared and kept pending until resumeRequests runs.
        if (!isPaused) {
            request.i();
        } else {
            request.clear();
            pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
