/*
 * A ButterKnife binder for PagerView that assigns its nine child views. It wires the four
 * navigation containers to click handlers and the page field to the editor-action handler. The
 * clickable views are kept in fields of their own so unbind can detach their listeners after the
 * target's fields are cleared; otherwise those views would keep listeners that call into the
 * target. A second unbind throws, because target is nulled on the first call.
 */
package com.elbelia.fjb.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class PagerView_ViewBinding implements Unbinder {
  private PagerView target;

  private View firstPageView;

  private View previousPageView;

  private View pageNumberView;

  private View nextPageView;

  private View lastPageView;

  public PagerView_ViewBinding(final PagerView target, View source) {
    this.target = target;

    View view;
    target.imgFirstPage = Utils.findRequiredViewAsType(source, R.id.img_first_page, "field 'imgFirstPage'", ImageView.class);
    // findRequiredView followed by castView splits the lookup so the same View can be stored for
    // unbinding. The description names both the field and the method for the failure message.
    view = Utils.findRequiredView(source, R.id.container_first_page, "field 'containerFirstPage' and method 'onFirstPageClicked'");
    target.containerFirstPage = Utils.castView(view, R.id.container_first_page, "field 'containerFirstPage'", RelativeLayout.class);
    firstPageView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just accepted,
    // and forwards accepted clicks through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFirstPageClicked();
      }
    });
    target.imgPreviousPage = Utils.findRequiredViewAsType(source, R.id.img_previous_page, "field 'imgPreviousPage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container_previous_page, "field 'containerPreviousPage' and method 'onPreviousPageClicked'");
    target.containerPreviousPage = Utils.castView(view, R.id.container_previous_page, "field 'containerPreviousPage'", RelativeLayout.class);
    previousPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousPageClicked();
      }
    });
    // The page field is bound as an EditText, but its editor-action listener is a TextView one, so
    // the view is cast for that call.
    view = Utils.findRequiredView(source, R.id.et_page_number, "field 'etPageNumber' and method 'onPageNumberEditorAction'");
    target.etPageNumber = Utils.castView(view, R.id.et_page_number, "field 'etPageNumber'", EditText.class);
    pageNumberView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only actionId is passed on; the source view and key event are dropped. The handler's
        // return value becomes the listener's consumed flag.
        return target.onPageNumberEditorAction(actionId);
      }
    });
    target.imgNextPage = Utils.findRequiredViewAsType(source, R.id.img_next_page, "field 'imgNextPage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container_next_page, "field 'containerNextPage' and method 'onNextPageClicked'");
    target.containerNextPage = Utils.castView(view, R.id.container_next_page, "field 'containerNextPage'", RelativeLayout.class);
    nextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextPageClicked();
      }
    });
    target.imgLastPage = Utils.findRequiredViewAsType(source, R.id.img_last_page, "field 'imgLastPage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container_last_page, "field 'containerLastPage' and method 'onLastPageClicked'");
    target.containerLastPage = Utils.castView(view, R.id.container_last_page, "field 'containerLastPage'", RelativeLayout.class);
    lastPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLastPageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PagerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFirstPage = null;
    target.containerFirstPage = null;
    target.imgPreviousPage = null;
    target.containerPreviousPage = null;
    target.etPageNumber = null;
    target.imgNextPage = null;
    target.containerNextPage = null;
    target.imgLastPage = null;
    target.containerLastPage = null;

    // Listeners are removed from the stored views, not from the target's fields, which were just
    // nulled. The page field is cast to TextView again to clear its editor-action listener.
    firstPageView.setOnClickListener(null);
    firstPageView = null;
    previousPageView.setOnClickListener(null);
    previousPageView = null;
    ((TextView) pageNumberView).setOnEditorActionListener(null);
    pageNumberView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
    lastPageView.setOnClickListener(null);
    lastPageView = null;
  }
}
