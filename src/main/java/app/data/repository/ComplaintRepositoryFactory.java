/*
 * Builds ComplaintRepositoryImpl instances from a provider of FjbComplaintApi, either through
 * get() on a factory made by create() or directly through the static newComplaintRepositoryImpl.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbComplaintApi;

import javax.inject.Provider;

public final class ComplaintRepositoryFactory implements Provider {
  private final Provider<FjbComplaintApi> complaintApiProvider;

  public ComplaintRepositoryFactory(Provider<FjbComplaintApi> complaintApiProvider) {
    this.complaintApiProvider = complaintApiProvider;
  }

  @Override
  public ComplaintRepositoryImpl get() {
    // Each call asks the provider for an API and constructs a fresh repository, so this factory
    // never hands out the same instance twice.
    return newComplaintRepositoryImpl(complaintApiProvider.get());
  }

  public static ComplaintRepositoryFactory create(
      Provider<FjbComplaintApi> complaintApiProvider) {
    return new ComplaintRepositoryFactory(complaintApiProvider);
  }

  public static ComplaintRepositoryImpl newComplaintRepositoryImpl(FjbComplaintApi complaintApi) {
    return new ComplaintRepositoryImpl(complaintApi);
  }
}
