/*
 * An immutable pair of a directory and a byte limit. ApiClient passes both straight to OkHttp's
 * Cache, so the limit bounds that cache's files on disk.
 */
package app.image.network;

import java.io.File;

/**
 * Where a cache keeps its files and how large it may grow.
 */
public class CacheConfig {

    private final File baseDirectory;
    private final long maxSizeInBytes;

    public CacheConfig(File baseDirectory, long maxSizeInBytes) {
        this.baseDirectory = baseDirectory;
        this.maxSizeInBytes = maxSizeInBytes;
    }

    public File getBaseDirectory() {
        return baseDirectory;
    }

    public long getMaxSizeInBytes() {
        return maxSizeInBytes;
    }
}
