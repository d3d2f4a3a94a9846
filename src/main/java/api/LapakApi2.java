/*
 * Extends the FJB post API for shop items. It adds permission checks before a thread is created or
 * edited, and a call that changes a thread's prefix.
 */
package api;

import app.feed.ShopItem;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;

import rx.Observable;

public abstract interface LapakApi2<T extends ShopItem, P extends LapakPostForm>
  extends FjbPostApi<T, P>
{
  public abstract Observable<ContactResponse> checkCreateThreadPermission(String id);
  
  public abstract Observable<ContactResponse> checkEditThreadPermission(String id);
  
  public abstract Observable<BaseResponse> updatePrefix(String id, Prefix prefix);
}
