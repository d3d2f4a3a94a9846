/*
 * Finds each view that ForumThreadFragment binds in the inflated layout and stores it in the
 * matching field. unbind later sets every one of those fields back to null, so the fragment holds
 * no views once its view is gone.
 */
package com.elbelia.fjb.features.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomWebView;

public class ForumThreadFragment_ViewBinding implements Unbinder {

  private ForumThreadFragment target;

  public ForumThreadFragment_ViewBinding(ForumThreadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", RelativeLayout.class);
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.imgElbeliaPlus = Utils.findRequiredViewAsType(source, R.id.img_elbelia_plus, "field 'imgElbeliaPlus'", ImageView.class);
    target.imgVsl = Utils.findRequiredViewAsType(source, R.id.img_vsl, "field 'imgVsl'", ImageView.class);
    target.txtUserTitle = Utils.findRequiredViewAsType(source, R.id.txt_user_title, "field 'txtUserTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    target.txtAction = Utils.findRequiredViewAsType(source, R.id.txt_action, "field 'txtAction'", TextView.class);
  }

  @Override
  public void unbind() {
    ForumThreadFragment target = this.target;
    // Unbinding works only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    target.swipeContainer = null;
    target.containerContent = null;
    target.imgProfilePicture = null;
    target.txtUsername = null;
    target.imgElbeliaPlus = null;
    target.imgVsl = null;
    target.txtUserTitle = null;
    target.txtDate = null;
    target.webview = null;
    target.txtAction = null;
  }
}
