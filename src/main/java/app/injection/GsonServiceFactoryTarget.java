/*
 * Injectable type built from a Gson, either by injection or through GsonServiceFactory.
 */
package app.injection;

import com.google.gson.Gson;

import javax.inject.Inject;

public class GsonServiceFactoryTarget {

    @Inject
    public GsonServiceFactoryTarget(Gson gson) {
    }
}
