/*
 * Looks up the four text views and the divider of one history row by id and stores them in the row
 * holder; unbind nulls them again and refuses to run twice. A missing id or a mismatched view
 * class makes the lookup throw, so the row layout must keep every one of these ids.
 */
package com.elbelia.fjb.features.trackshipping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class TrackShippingHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackShippingHistoryAdapter.ViewHolder target;

  public TrackShippingHistoryAdapter$ViewHolder_ViewBinding(TrackShippingHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTrackStatus = Utils.findRequiredViewAsType(source, R.id.txt_track_status, "field 'txtTrackStatus'", TextView.class);
    target.txtTrackTime = Utils.findRequiredViewAsType(source, R.id.txt_track_time, "field 'txtTrackTime'", TextView.class);
    target.txtTrackCity = Utils.findRequiredViewAsType(source, R.id.txt_track_city, "field 'txtTrackCity'", TextView.class);
    target.txtTrackDescription = Utils.findRequiredViewAsType(source, R.id.txt_track_description, "field 'txtTrackDescription'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    TrackShippingHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call fail at the check above.
    this.target = null;

    target.txtTrackStatus = null;
    target.txtTrackTime = null;
    target.txtTrackCity = null;
    target.txtTrackDescription = null;
    target.divider = null;
  }
}
