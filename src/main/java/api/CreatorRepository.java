package api;

/**
 * The creator data source, served from the cloud or from the disk cache (MiscDiskCache). It
 * declares no calls of its own yet.
 */
public interface CreatorRepository {
}
