package app.injection;

import func.ErrorAction;

import javax.inject.Inject;

import app.repository.FjbPostRepository;

/**
 * Has no fields. Constructing it only requires both dependencies to be injectable.
 */
public class ServiceHolder {

    @Inject
    public ServiceHolder(FjbPostRepository fjbPostRepository, SchedulerProvider<ErrorAction<Throwable>> scheduler) {

    }

}
