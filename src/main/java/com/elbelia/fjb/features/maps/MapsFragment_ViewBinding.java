/*
 * Connects MapsFragment's annotated fields to views in the inflated layout and routes clicks on
 * four views to onViewClicked. The constructor looks up each required id, and the lookup fails if
 * a view is missing or has the wrong type. The clickable views are kept so that unbind can remove
 * their listeners after nulling the fragment's fields. unbind may run only once; a second call
 * throws because target is already null.
 */
package com.elbelia.fjb.features.maps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.FilterView;

public class MapsFragment_ViewBinding implements Unbinder {
  private MapsFragment target;

  /**
   * These four references exist only so that unbind can detach the click listeners.
   */
  private View viewFabMyLocation;

  private View viewTxtAddressDetail;

  private View viewTxtSubmit;

  private View viewTxtRetry;

  public MapsFragment_ViewBinding(final MapsFragment target, View source) {
    this.target = target;

    View view;
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", FilterView.class);
    target.txtMapAddress = Utils.findRequiredViewAsType(source, R.id.txt_map_address, "field 'txtMapAddress'", TextView.class);
    // txt_retry is both a field and a click target, so it is found once and then cast, and the
    // same view takes the listener.
    view = Utils.findRequiredView(source, R.id.txt_retry, "field 'txtRetry' and method 'onViewClicked'");
    target.txtRetry = Utils.castView(view, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    viewTxtRetry = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    viewTxtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.containerSearchResult = Utils.findRequiredViewAsType(source, R.id.container_search_result, "field 'containerSearchResult'", FrameLayout.class);
    target.imgIcGoogle = Utils.findRequiredViewAsType(source, R.id.img_ic_google, "field 'imgIcGoogle'", ImageView.class);
    // txt_address_detail and fab_my_location have no fields and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.txt_address_detail, "method 'onViewClicked'");
    viewTxtAddressDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_my_location, "method 'onViewClicked'");
    viewFabMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MapsFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
    target.txtMapAddress = null;
    target.txtRetry = null;
    target.rvSearchResult = null;
    target.txtSubmit = null;
    target.containerSearchResult = null;
    target.imgIcGoogle = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click handlers.
    viewTxtRetry.setOnClickListener(null);
    viewTxtRetry = null;
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;
    viewTxtAddressDetail.setOnClickListener(null);
    viewTxtAddressDetail = null;
    viewFabMyLocation.setOnClickListener(null);
    viewFabMyLocation = null;
  }
}
