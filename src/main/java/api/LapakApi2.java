package api;

import app.feed.ShopItem;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;

import rx.c_2;

/**
 * Adds thread permission checks and prefix updates to FjbPostApi, and narrows T to ShopItem and P
 * to LapakPostForm.
 */
public abstract interface LapakApi2<T extends ShopItem, P extends LapakPostForm>
  extends FjbPostApi<T, P>
{
  public abstract c_2<ContactResponse> checkCreateThreadPermission(String id);
  
  public abstract c_2<ContactResponse> checkEditThreadPermission(String id);
  
  public abstract c_2<BaseResponse> updatePrefix(String id, Prefix prefix);
}
