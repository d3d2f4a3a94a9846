/*
 * Creates CloudBoundaryRepository objects for injection. get asks the stored MapApi provider for a
 * value on each call and passes it to newInstance, which callers already holding a MapApi can also
 * use directly.
 */
package app.data.repository;

import com.elbelia.core.data.api.MapApi;

import javax.inject.Provider;

public final class BoundaryRepositoryFactory implements Provider<CloudBoundaryRepository> {
  private final Provider<MapApi> mapApiProvider;

  public BoundaryRepositoryFactory(Provider<MapApi> mapApiProvider) {
    this.mapApiProvider = mapApiProvider;
  }

  @Override
  public CloudBoundaryRepository get() {
    return newInstance(mapApiProvider.get());
  }

  public static BoundaryRepositoryFactory create(Provider<MapApi> mapApiProvider) {
    return new BoundaryRepositoryFactory(mapApiProvider);
  }

  public static CloudBoundaryRepository newInstance(MapApi mapApi) {
    return new CloudBoundaryRepository(mapApi);
  }
}
