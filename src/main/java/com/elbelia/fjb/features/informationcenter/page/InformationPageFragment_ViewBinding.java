/*
 * Finds the error container and the WebView in the inflated layout and assigns them to the
 * fragment's fields. unbind later nulls both fields and drops the reference to the fragment.
 * unbind can succeed only once.
 */
package com.elbelia.fjb.features.informationcenter.page;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomWebView;

public class InformationPageFragment_ViewBinding implements Unbinder {
  private InformationPageFragment target;

  public InformationPageFragment_ViewBinding(InformationPageFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception when the layout has no view with this id, or when that
    // view is not of the requested type.
    target.containerError = Utils.findRequiredViewAsType(source, R.id.container_error, "field 'containerError'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    InformationPageFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerError = null;
    target.webview = null;
  }
}
