package api;

/**
 * The channel data source, served from the cloud (ChannelRepositoryImpl) or from the local
 * databases (DiskCacheGateway). It declares no calls of its own yet.
 */
public interface CacheGateway {
}
