/*
 * Connects ProductDetailFragment's view fields to the views in its layout by resource id. It also
 * wires five clickable views to fragment methods through debounced listeners. The constructor does
 * every lookup at once, so it must run on the inflated layout before the fragment touches those
 * fields. unbind reverses the work: it clears each field the constructor set, detaches the five
 * listeners and drops the fragment reference. After that, the object cannot be unbound again.
 */
package com.elbelia.fjb.features.product.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.CustomViewPager;
import com.elbelia.fjb.widget.HtmlTextView;

import me.relex.circleindicator.CircleIndicator;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first and uses that as its already-cleared check.
   */
  private ProductDetailFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can remove
   * their listeners. The report view has no fragment field, so this class holds the only reference
   * to it.
   */
  private View offerView;

  private View buyNowView;

  private View otherMoreFromSellerView;

  private View otherCommentView;

  private View reportProductView;

  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field or method, when
    // the id is absent from the layout. A layout missing one of these ids fails here instead of
    // later through a null field.
    target.containerProductImage = Utils.findRequiredViewAsType(source, R.id.container_product_image, "field 'containerProductImage'", FrameLayout.class);
    target.rootContainer = Utils.findRequiredView(source, R.id.root_container, "field 'rootContainer'");
    target.productImages = Utils.findRequiredViewAsType(source, R.id.viewpager_product_images, "field 'productImages'", CustomViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator_product_images, "field 'circlePageIndicator'", CircleIndicator.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.rvSimilarItems = Utils.findRequiredViewAsType(source, R.id.rv_similar_items, "field 'rvSimilarItems'", RecyclerView.class);
    target.rvMoreFromSeller = Utils.findRequiredViewAsType(source, R.id.rv_more_from_seller, "field 'rvMoreFromSeller'", RecyclerView.class);
    target.lapakScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'lapakScrollView'", ScrollView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", LinearLayout.class);
    target.btnBuyContainer = Utils.findRequiredView(source, R.id.container_buy_nego_button, "field 'btnBuyContainer'");
    // This view is both stored in the fragment field and given a click listener, so its
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_offer, "field 'txtOffer' and method 'onClickOffer'");
    target.txtOffer = Utils.castView(view, R.id.txt_offer, "field 'txtOffer'", TextView.class);
    offerView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a fast double tap calls onClickOffer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffer();
      }
    });
    target.separatorBuyButton = Utils.findRequiredView(source, R.id.separator_buy_button, "field 'separatorBuyButton'");
    view = Utils.findRequiredView(source, R.id.txt_buy, "field 'txtBuyNow' and method 'onClickBuyNow'");
    target.txtBuyNow = Utils.castView(view, R.id.txt_buy, "field 'txtBuyNow'", TextView.class);
    buyNowView = view;
    // The same debounce keeps one double tap from calling onClickBuyNow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuyNow();
      }
    });
    target.txtSimilarItemTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_similar_item, "field 'txtSimilarItemTitle'", TextView.class);
    target.txtTitleMoreFromSeller = Utils.findRequiredViewAsType(source, R.id.txt_title_more_from_seller, "field 'txtTitleMoreFromSeller'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_other_more_from_seller, "field 'txtOtherMoreFromSeller' and method 'otherMoreFromSellerClicked'");
    target.txtOtherMoreFromSeller = Utils.castView(view, R.id.txt_other_more_from_seller, "field 'txtOtherMoreFromSeller'", TextView.class);
    otherMoreFromSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.otherMoreFromSellerClicked();
      }
    });
    target.additionalSpacing = Utils.findRequiredView(source, R.id.view_additional_spacing, "field 'additionalSpacing'");
    target.containerComments = Utils.findRequiredViewAsType(source, R.id.container_comments, "field 'containerComments'", LinearLayout.class);
    target.containerMoreFromSeller = Utils.findRequiredViewAsType(source, R.id.container_more_from_seller, "field 'containerMoreFromSeller'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_other_comment, "field 'tvOtherComment' and method 'onClickOtherComments'");
    target.tvOtherComment = Utils.castView(view, R.id.txt_other_comment, "field 'tvOtherComment'", TextView.class);
    otherCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOtherComments();
      }
    });
    target.dividerComments = Utils.findRequiredView(source, R.id.divider_comments, "field 'dividerComments'");
    target.dividerSimilarItem = Utils.findRequiredView(source, R.id.divider_similar_item, "field 'dividerSimilarItem'");
    target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txtNotes'", HtmlTextView.class);
    target.dividerBeforeActionButtons = Utils.findRequiredView(source, R.id.divider_before_action_buttons, "field 'dividerBeforeActionButtons'");
    // Bound only for its click handler; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.txt_report_product, "method 'onClickReportProduct'");
    reportProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportProduct();
      }
    });
  }

  /**
   * A second call throws, because target is cleared before anything else is touched.
   */
  @Override
  public void unbind() {
    ProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no references to views of a layout that is being
    // torn down.
    target.containerProductImage = null;
    target.rootContainer = null;
    target.productImages = null;
    target.circlePageIndicator = null;
    target.swipeRefreshLayout = null;
    target.rvSimilarItems = null;
    target.rvMoreFromSeller = null;
    target.lapakScrollView = null;
    target.detailContent = null;
    target.btnBuyContainer = null;
    target.txtOffer = null;
    target.separatorBuyButton = null;
    target.txtBuyNow = null;
    target.txtSimilarItemTitle = null;
    target.txtTitleMoreFromSeller = null;
    target.txtOtherMoreFromSeller = null;
    target.additionalSpacing = null;
    target.containerComments = null;
    target.containerMoreFromSeller = null;
    target.tvOtherComment = null;
    target.dividerComments = null;
    target.dividerSimilarItem = null;
    target.txtNotes = null;
    target.dividerBeforeActionButtons = null;

    // Each anonymous listener captures the fragment, so listeners left on the views would keep the
    // fragment reachable from them.
    offerView.setOnClickListener(null);
    offerView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    otherMoreFromSellerView.setOnClickListener(null);
    otherMoreFromSellerView = null;
    otherCommentView.setOnClickListener(null);
    otherCommentView = null;
    reportProductView.setOnClickListener(null);
    reportProductView = null;
  }
}
