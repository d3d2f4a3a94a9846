package api;

/**
 * The community data source, served from the cloud or (empty) from disk. It declares no calls of
 * its own yet.
 */
public interface CommunityRepository {
}
