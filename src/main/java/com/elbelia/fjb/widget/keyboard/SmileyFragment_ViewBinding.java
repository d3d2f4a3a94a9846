/*
 * Finds each view SmileyFragment declares by id, assigns it to the matching field and connects the
 * refresh text to onRefreshClicked through a debouncing listener. unbind sets all eight fields to
 * null and removes that listener. It may run only once, since target is null afterwards.
 */
package com.elbelia.fjb.widget.keyboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SmileyFragment_ViewBinding implements Unbinder {
  private SmileyFragment target;

  private View refreshView;

  public SmileyFragment_ViewBinding(SmileyFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the layout lacks the id or holds a different
    // view type, so binding fails as a whole.
    target.listSmileysLarge = Utils.findRequiredViewAsType(source, R.id.list_smileys_large, "field 'listSmileysLarge'", RecyclerView.class);
    target.listSmileysSmall = Utils.findRequiredViewAsType(source, R.id.list_smileys_small, "field 'listSmileysSmall'", RecyclerView.class);
    target.containerRefresh = Utils.findRequiredViewAsType(source, R.id.container_refresh, "field 'containerRefresh'", RelativeLayout.class);
    target.progressRefresh = Utils.findRequiredViewAsType(source, R.id.progress_refresh, "field 'progressRefresh'", ProgressBar.class);
    target.containerError = Utils.findRequiredViewAsType(source, R.id.container_error, "field 'containerError'", LinearLayout.class);
    target.listSmileyCategories = Utils.findRequiredViewAsType(source, R.id.list_smiley_categories, "field 'listSmileyCategories'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_refresh, "field 'txtRefresh' and method 'onRefreshClicked'");
    target.txtRefresh = Utils.castView(view, R.id.txt_refresh, "field 'txtRefresh'", TextView.class);
    // Stored so unbind can remove the click listener; txtRefresh is the only view here with a
    // handler.
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmileyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSmileysLarge = null;
    target.listSmileysSmall = null;
    target.containerRefresh = null;
    target.progressRefresh = null;
    target.containerError = null;
    target.listSmileyCategories = null;
    target.txtError = null;
    target.txtRefresh = null;

    // Removed after the fields are cleared, so a late click cannot call onRefreshClicked on a
    // fragment whose views are null.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
