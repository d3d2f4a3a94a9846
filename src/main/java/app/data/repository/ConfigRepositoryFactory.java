/*
 * Builds CloudAppDataSource objects from eleven api providers, one per service, for dependency
 * injection. The constructor and create() only store the providers, and no api is obtained until
 * get() runs. get() then asks every provider once and passes the results by position into a new
 * CloudAppDataSource. newCloudAppDataSource does the same construction from apis the caller
 * already holds, so no providers are needed. Both get() and newCloudAppDataSource must list their
 * arguments in the same order as the data source constructor.
 */
package app.data.repository;

import com.elbelia.core.data.api.BanApi;
import com.elbelia.core.data.api.ContentApi;
import com.elbelia.core.data.api.FjbLocationApi;
import com.elbelia.core.data.api.ForumApi;
import com.elbelia.core.data.api.GdpElbeliaApi;
import com.elbelia.core.data.api.ImageApi;
import com.elbelia.core.data.api.LapakApi;
import com.elbelia.core.data.api.LapakinfoApi;
import com.elbelia.core.data.api.SmileyApi;
import com.elbelia.core.data.api.SpecialEventApi;
import com.elbelia.core.data.api.VersionsApi;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Provider<CloudAppDataSource> {
  /**
   * There is one provider field per CloudAppDataSource constructor argument, and each is read only
   * inside get().
   */
  private final Provider<VersionsApi> versionsApiProvider;
  private final Provider<ImageApi> imageApiProvider;
  private final Provider<LapakApi> lapakApiProvider;
  private final Provider<LapakinfoApi> lapakinfoApiProvider;
  private final Provider<FjbLocationApi> fjbLocationApiProvider;
  private final Provider<SpecialEventApi> specialEventApiProvider;
  private final Provider<SmileyApi> smileyApiProvider;
  private final Provider<ForumApi> forumApiProvider;
  private final Provider<ContentApi> contentApiProvider;
  private final Provider<GdpElbeliaApi> gdpElbeliaApiProvider;
  private final Provider<BanApi> banApiProvider;

  /**
   * The providers keep the CloudAppDataSource constructor order: VersionsApi, ImageApi, LapakApi,
   * LapakinfoApi, FjbLocationApi, SpecialEventApi, SmileyApi, ForumApi, ContentApi, GdpElbeliaApi,
   * BanApi. All types differ, so a misordered list fails to compile rather than miswiring.
   */
  public ConfigRepositoryFactory(
      Provider<VersionsApi> versionsApiProvider,
      Provider<ImageApi> imageApiProvider,
      Provider<LapakApi> lapakApiProvider,
      Provider<LapakinfoApi> lapakinfoApiProvider,
      Provider<FjbLocationApi> fjbLocationApiProvider,
      Provider<SpecialEventApi> specialEventApiProvider,
      Provider<SmileyApi> smileyApiProvider,
      Provider<ForumApi> forumApiProvider,
      Provider<ContentApi> contentApiProvider,
      Provider<GdpElbeliaApi> gdpElbeliaApiProvider,
      Provider<BanApi> banApiProvider) {
    // These are plain assignments with no null checks, so a null provider only fails later, with a
    // NullPointerException inside get().
    this.versionsApiProvider = versionsApiProvider;
    this.imageApiProvider = imageApiProvider;
    this.lapakApiProvider = lapakApiProvider;
    this.lapakinfoApiProvider = lapakinfoApiProvider;
    this.fjbLocationApiProvider = fjbLocationApiProvider;
    this.specialEventApiProvider = specialEventApiProvider;
    this.smileyApiProvider = smileyApiProvider;
    this.forumApiProvider = forumApiProvider;
    this.contentApiProvider = contentApiProvider;
    this.gdpElbeliaApiProvider = gdpElbeliaApiProvider;
    this.banApiProvider = banApiProvider;
  }

  /**
   * This overrides Provider.get, which injection code calls each time it needs a
   * CloudAppDataSource.
   */
  @Override
  public CloudAppDataSource get() {
    // Every call invokes each of the eleven providers exactly once and builds a new data source,
    // so this factory caches nothing. Whether the apis themselves are shared depends on the
    // providers.
    return new CloudAppDataSource(
        versionsApiProvider.get(),
        imageApiProvider.get(),
        lapakApiProvider.get(),
        lapakinfoApiProvider.get(),
        fjbLocationApiProvider.get(),
        specialEventApiProvider.get(),
        smileyApiProvider.get(),
        forumApiProvider.get(),
        contentApiProvider.get(),
        gdpElbeliaApiProvider.get(),
        banApiProvider.get());
  }

  public static ConfigRepositoryFactory create(
      Provider<VersionsApi> versionsApiProvider,
      Provider<ImageApi> imageApiProvider,
      Provider<LapakApi> lapakApiProvider,
      Provider<LapakinfoApi> lapakinfoApiProvider,
      Provider<FjbLocationApi> fjbLocationApiProvider,
      Provider<SpecialEventApi> specialEventApiProvider,
      Provider<SmileyApi> smileyApiProvider,
      Provider<ForumApi> forumApiProvider,
      Provider<ContentApi> contentApiProvider,
      Provider<GdpElbeliaApi> gdpElbeliaApiProvider,
      Provider<BanApi> banApiProvider) {
    // This static entry point does the same as the constructor and takes the same argument order,
    // so the two can be swapped for each other.
    return new ConfigRepositoryFactory(
        versionsApiProvider,
        imageApiProvider,
        lapakApiProvider,
        lapakinfoApiProvider,
        fjbLocationApiProvider,
        specialEventApiProvider,
        smileyApiProvider,
        forumApiProvider,
        contentApiProvider,
        gdpElbeliaApiProvider,
        banApiProvider);
  }

  /** Proxies {@link CloudAppDataSource#CloudAppDataSource(VersionsApi, ImageApi, LapakApi, LapakinfoApi, FjbLocationApi, SpecialEventApi, SmileyApi, ForumApi, ContentApi, GdpElbeliaApi, BanApi)}. */
  public static CloudAppDataSource newCloudAppDataSource(
      VersionsApi versionsApi,
      ImageApi imageApi,
      LapakApi lapakApi,
      LapakinfoApi lapakinfoApi,
      FjbLocationApi fjbLocationApi,
      SpecialEventApi specialEventApi,
      SmileyApi smileyApi,
      ForumApi forumApi,
      ContentApi contentApi,
      GdpElbeliaApi gdpElbeliaApi,
      BanApi banApi) {
    // This skips the providers, so the caller must already hold each api. The order here must
    // match the CloudAppDataSource constructor, just as it does in get().
    return new CloudAppDataSource(
        versionsApi,
        imageApi,
        lapakApi,
        lapakinfoApi,
        fjbLocationApi,
        specialEventApi,
        smileyApi,
        forumApi,
        contentApi,
        gdpElbeliaApi,
        banApi);
  }
}
