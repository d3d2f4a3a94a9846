package com.elbelia.stubs.server;

import com.google.gson.JsonObject;

/**
 * The start area of the stand-in: the app's version status (GET v1/versions, answered by StubServer
 * from the release below and the client's User-Agent). This class is the publisher's side: a new
 * release of the app, with the oldest version the server still serves.
 */
public final class StartRoutes {
    private StartRoutes() {
    }

    /** Publishes a release: clients below latest are offered the update, clients below minimum must update. */
    public static void publishRelease(StubServer server, String latest, String minimum) {
        JsonObject version = server.seed.getAsJsonObject("version");
        synchronized (version) {
            version.addProperty("latest", latest);
            version.addProperty("minimum", minimum);
        }
    }
}
