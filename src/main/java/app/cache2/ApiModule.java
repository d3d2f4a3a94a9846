/*
 * DBFlow model holding three package-private fields: an entry name, its domain and the bridging
 * URL.
 */
package app.cache2;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One app-bridging entry: the bridging URL that serves a domain. Not the Dagger module of the same
 * name in app.di2.
 */
public class ApiModule extends BaseModel {

    String name;

    String domain;

    String bridgingUrl;

    public ApiModule() {
    }
}
