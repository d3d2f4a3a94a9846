/*
 * A ButterKnife binder for NotFoundBackground's message and image views, created when the inflated
 * stub is bound. Each lookup fails if its view is missing. Unbinding twice throws, because target
 * is cleared on the first call.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class NotFoundBackground_ViewBinding implements Unbinder {
  private NotFoundBackground target;

  public NotFoundBackground_ViewBinding(NotFoundBackground target, View source) {
    this.target = target;

    target.fvMessage = Utils.findRequiredViewAsType(source, R.id.not_found_message, "field 'fvMessage'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.not_found_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotFoundBackground target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fvMessage = null;
    target.ivImage = null;
  }
}
