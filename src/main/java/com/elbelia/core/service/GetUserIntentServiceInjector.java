/*
 * Assigns a repository straight into GetUserIntentService's package-private field, outside the
 * service component's injection.
 */
package com.elbelia.core.service;

import app.injection.PhonePostRepository;

public final class GetUserIntentServiceInjector {

    public static void inject(GetUserIntentService service, PhonePostRepository repository) {
        service.phonePostRepository = repository;
    }
}
