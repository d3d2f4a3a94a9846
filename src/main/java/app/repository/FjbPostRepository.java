/*
 * Holds two FjbPostApi services typed on FjbThread and FjbPostForm, chosen at injection by the
 * CLOUD_FJB and DISK_FJB names; swapping the two qualifiers would swap which binding fills each
 * field.
 */
package app.repository;

import api.FjbPostApi;

import app.feed.FjbThread;

import com.elbelia.core.data.model.form.FjbPostForm;

import javax.inject.Inject;
import javax.inject.Named;

public class FjbPostRepository {
    private final FjbPostApi<FjbThread, FjbPostForm> cloudFjbService;
    private final FjbPostApi<FjbThread, FjbPostForm> diskFjbService;

    @Inject
    public FjbPostRepository(@Named("CLOUD_FJB") final FjbPostApi<FjbThread, FjbPostForm> cloudFjbService,
                             @Named("DISK_FJB") final FjbPostApi<FjbThread, FjbPostForm> diskFjbService) {
        this.cloudFjbService = cloudFjbService;
        this.diskFjbService = diskFjbService;
    }
}
