/*
 * Adapter for the favorites grid. It keeps a cursored list of threads and renders each one as a
 * card with product image, seller avatar, title, price, dates and a status tag. Taps and
 * unsubscribe taps are reported to an ItemActionListener. Paging code feeds it through the
 * ItemAdapter methods addItems and hasMoreItems. setShowUnsubscribe toggles the unsubscribe icon
 * on every row at once, and image loads are cleared when rows are recycled.
 */
package com.elbelia.fjb.features.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Post;
import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import java.util.concurrent.TimeUnit;

import app.core.TextFormatter;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShopItem;
import app.glide.CornerType;
import app.glide.GlideManager;
import app.util.StringUtils;
import app.util.TimeUtils;

import androidx.core.content.ContextCompat;

public class FavoriteAdapter extends ItemAdapter<CursoredList<FjbThread>, FavoriteAdapter.ViewHolder> {

  private final Context context;

  private final CursoredList<FjbThread> items;

  private ItemActionListener listener;

  private boolean showUnsubscribe;

  /**
   * Starts with an empty list of its own; pages arrive through addItems.
   */
  public FavoriteAdapter(Context context) {
    this.context = context;
    this.items = new CursoredList<>();
  }

  /**
   * Makes the tag visible first and hides it again in the default branch, because a recycled row
   * may still carry a previous row's visibility, color and text.
   */
  private void bindStatus(FavoriteAdapter.ViewHolder holder, FjbThread thread) {
    holder.txtProductStatus.setVisibility(View.VISIBLE);
    switch (thread.getPrefix()) {
      case WTS_SOLD_OUT:
        holder.txtProductStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.grey3));
        holder.txtProductStatus.setText(R.string.general_label_sold);
        break;
      case WTS_ACTIVE:
        // Only discounted shop items show a sale tag; everything else falls through to hidden
        if (thread.getThreadType() == ThreadType.FJB_LAPAK && ((ShopItem) thread).getDiscount() > 0) {
          holder.txtProductStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
          holder.txtProductStatus.setText(
              context.getString(R.string.general_format_saletag,
                  TextFormatter.formatFloat(((ShopItem) thread).getDiscount(), "#.##")));
          break;
        }
      default:
        holder.txtProductStatus.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Only shop threads that have a thumbnail load a remote product image, with rounded top corners.
   * All other threads show the default drawable.
   */
  private void bindImages(ViewHolder holder, FjbThread cachedThread) {
    if (cachedThread.getThreadType() == ThreadType.FJB_LAPAK && cachedThread.hasThumbnail()) {
      GlideManager.with(context)
          .asDrawable(cachedThread.getThumbnail().getUrl())
          .placeholder(R.color.grey1)
          .error(R.drawable.ic_elbelia_fjb)
          .roundedCorners(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_xsmall), 0, CornerType.TOP)
          .into(holder.imgProduct);
    } else {
      // Clearing first drops any earlier request on this recycled view before the default drawable
      // is set.
      GlideManager.clear(holder.imgProduct);
      GlideManager.with(context)
          .asDrawableResource(R.drawable.ic_elbelia_fjb)
          .into(holder.imgProduct);
    }

    // The avatar loads for every thread type, cropped to a circle, and falls back to the
    // placeholder avatar on error.
    GlideManager.with(context)
        .asDrawable(cachedThread.getImage().getUrl())
        .placeholder(R.color.grey1)
        .error(R.drawable.placeholder_avatar)
        .circleCrop()
        .into(holder.imgProfilePicture);
  }

  @Override
  public boolean hasMoreItems() {
    return items.hasMore();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void addItems(CursoredList<FjbThread> fjbThreads,
      boolean replaceAll) {
    this.items.update(fjbThreads, replaceAll);
  }

  @Override
  public CursoredList<FjbThread> getData() {
    return this.items;
  }

  public boolean hasItems() {
    return !items.isEmpty();
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    final FjbThread cachedThread = items.getItem(position);

    holder.txtUsername.setText(cachedThread.getAuthor().getUsername().toString());
    holder.txtProductTitle.setText(cachedThread.getTitle());
    // The created and last-post timestamps are both passed as seconds, each formatter getting dd
    // MMM yyyy as its date pattern.
    holder.txtProductDate.setText(TimeUtils.formatTimeOrToday(cachedThread.getCreatedDate(), TimeUnit.SECONDS, "dd MMM yyyy"));
    holder.imgVsl.setVisibility(cachedThread.getAuthor().getDetail().isVsl()? View.VISIBLE : View.GONE);
    bindImages(holder, cachedThread);
    bindStatus(holder, cachedThread);
    Post post = cachedThread.getLastPost();
    holder.txtLastSundul.setText(TimeUtils.formatTimeAgo(post.getDateline(), TimeUnit.SECONDS, "dd MMM yyyy"));
    // Shop items get a composed price label; other threads show their price as plain rupiah text.
    if (cachedThread.getThreadType() == ThreadType.FJB_LAPAK) {
      holder.txtProductPrice.setText(
              TextFormatter.buildPriceLabel(context, ((ShopItem) cachedThread), 8, 10, 29));
    } else {
      holder.txtProductPrice.setText(StringUtils.formatRupiah(cachedThread.getPrice()));
    }

    // Visibility follows the adapter-wide flag, so every rebind after setShowUnsubscribe applies
    // the current mode.
    holder.imgUnsubscribe.setVisibility(showUnsubscribe ? View.VISIBLE : View.GONE);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false);
    final ViewHolder holder = new ViewHolder(view);

    // Listeners are set once per holder, and each looks up the item by the holder's current
    // adapter position at click time, because the holder is reused for different positions. Clicks
    // at NO_POSITION, such as during removal animations, are ignored, as are clicks with no
    // listener set.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
          listener.onItemClick(items.getItem(adapterPosition));
        }
      }
    });

    holder.imgUnsubscribe.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
          listener.onUnsubscribeClick(items.getItem(adapterPosition));
        }
      }
    });

    return holder;
  }

  /**
   * Cancels image loads and blanks both image views so a reused holder never shows the previous
   * row's pictures.
   */
  @Override
  public void onViewRecycled(ViewHolder holder) {
    GlideManager.clear(holder.imgProduct);
    holder.imgProduct.setImageDrawable(null);

    GlideManager.clear(holder.imgProfilePicture);
    holder.imgProfilePicture.setImageDrawable(null);

    super.onViewRecycled(holder);
  }

  public void setActionListener(ItemActionListener listener) {
    this.listener = listener;
  }

  /**
   * notifyDataSetChanged rebinds every row so the unsubscribe icon appears or disappears right
   * away.
   */
  public void setShowUnsubscribe(boolean showUnsubscribe) {
    this.showUnsubscribe = showUnsubscribe;
    this.notifyDataSetChanged();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_product)
    ImageView imgProduct;

    @BindView(R.id.img_vsl)
    ImageView imgVsl;

    @BindView(R.id.img_unsubscribe)
    ImageView imgUnsubscribe;

    @BindView(R.id.img_profile_picture)
    ImageView imgProfilePicture;

    @BindView(R.id.txt_username)
    TextView txtUsername;

    @BindView(R.id.txt_product_title)
    TextView txtProductTitle;

    @BindView(R.id.txt_product_price)
    TextView txtProductPrice;

    @BindView(R.id.txt_product_status)
    TextView txtProductStatus;

    @BindView(R.id.txt_product_date)
    TextView txtProductDate;

    @BindView(R.id.txt_last_sundul)
    TextView txtLastSundul;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public interface ItemActionListener {
    void onItemClick(FjbThread thread);

    void onUnsubscribeClick(FjbThread thread);
  }
}
