/*
 * Implements CommunityRepository with no members of its own and is injectable through its empty
 * constructor.
 */
package app.cache.disk;

import api.CommunityRepository;

import javax.inject.Inject;

public final class DiskEmptyDataSource implements CommunityRepository {

    @Inject
    public DiskEmptyDataSource() {
    }
}
