package api;

/**
 * The hot-topic data source, served from the cloud (CloudHotTopicDataSource). It declares no calls
 * of its own yet.
 */
public interface HotTopicRepository {
}
