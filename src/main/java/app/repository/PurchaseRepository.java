/*
 * Sends a MapLocation2 to the cloud ShippingInfoApi's updateShippingInfo and returns its
 * BaseResponse.
 */
package app.repository;

import api.ShippingInfoApi;
import app.feed.MapLocation2;
import com.elbelia.core.data.model.response.BaseResponse;
import rx.Observable;

import javax.inject.Inject;
import javax.inject.Named;

public class PurchaseRepository
{
	private ShippingInfoApi cloudRepo;

	@Inject
	public PurchaseRepository(@Named("CLOUD") ShippingInfoApi shippinginfoapi)
	{
		cloudRepo = shippinginfoapi;
	}

	public Observable<BaseResponse> submitPurchase(MapLocation2 maplocation2) {
		// No local copy of the location is kept.
		return cloudRepo.updateShippingInfo(maplocation2);
	}
}
