/*
 * Injectable class with no fields or methods. Its constructor takes a post repository and an
 * error-action provider.
 */
package app.injection;

import rx.functions.Action1;

import javax.inject.Inject;

import app.repository.FjbPostRepository;

public class ServiceHolder {

    @Inject
    public ServiceHolder(FjbPostRepository fjbPostRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider) {

    }

}
