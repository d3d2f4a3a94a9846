/*
 * Connects a FilterView to its inflated views. It assigns the EditText and close ImageView fields
 * and routes editor actions, focus changes and close clicks to the view's handler methods. unbind
 * clears the fields and detaches every listener it set, and may be called only once.
 */
package com.elbelia.fjb.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  private View etFilterView;
  private View imgCloseView;

  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the ID is absent, naming the field
    // and the methods that depend on it.
    view = Utils.findRequiredView(source, R.id.et_filter, "field 'etFilter', method 'onFilterEditorAction', and method 'onFilterFocusChanged'");
    target.etFilter = Utils.castView(view, R.id.et_filter, "field 'etFilter'", EditText.class);
    etFilterView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's boolean becomes the listener's result, which tells TextView whether the
        // action was consumed.
        return target.onFilterEditorAction(actionId);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFilterFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCloseClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before it calls
    // doClick, so a burst of taps on the close icon reaches onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFilter = null;
    target.imgClose = null;

    ((TextView) etFilterView).setOnEditorActionListener(null);
    etFilterView.setOnFocusChangeListener(null);
    etFilterView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
