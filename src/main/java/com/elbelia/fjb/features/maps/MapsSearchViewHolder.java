/*
 * Holds one search-result row, binding its two TextViews when constructed and filling them from a
 * MapsResult.
 */
package com.elbelia.fjb.features.maps;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.util.maps.MapsResult;

public class MapsSearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_address_detail)
    TextView txtAddressDetail;

    public MapsSearchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Sets both texts on every bind, so a recycled row shows no earlier result.
     */
    void bindResult(MapsResult result){
        txtAddress.setText(result.getPrimaryText());
        txtAddressDetail.setText(result.getSecondaryText());
    }
}
