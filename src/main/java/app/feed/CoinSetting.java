/*
 * Holds the two nested sections of the coin settings response under the JSON keys
 * conversion_setting and redeem_point_setting, so Gson uses the server's names for them. equals
 * and hashCode delegate to the nested objects' own equals and hashCode, with null sections
 * allowed. Whether two instances built from separate responses compare equal therefore depends on
 * how those nested types define equality.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.data.model.response.CoinSettingResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The coin settings: how points convert to money and the limits of redeeming points. Read and
 * written by CoinSettingSerializerDeserializer in the server's shape (CoinSettingResponse).
 */
public class CoinSetting {
    /**
     * The Java field names differ from the keys; the annotation keys decide what Gson reads and
     * writes.
     */
    @SerializedName("conversion_setting")
    private CoinSettingResponse.ConversionSetting conversionSetting;

    @SerializedName("redeem_point_setting")
    private CoinSettingResponse.RedeemPointSetting redeemPointSetting;

    public CoinSetting(CoinSettingResponse.ConversionSetting conversionSetting,
                       CoinSettingResponse.RedeemPointSetting redeemPointSetting) {
        this.conversionSetting = conversionSetting;
        this.redeemPointSetting = redeemPointSetting;
    }

    public CoinSettingResponse.ConversionSetting getConversionSetting() {
        return conversionSetting;
    }

    public CoinSettingResponse.RedeemPointSetting getRedeemPointSetting() {
        return redeemPointSetting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a subclass never equals a CoinSetting.
        if (o == null || CoinSetting.class != o.getClass()) return false;
        CoinSetting that = (CoinSetting) o;
        // Both sections must match; the second is compared only when the first already does.
        return ObjectUtils.safeEquals(conversionSetting, that.conversionSetting)
                && ObjectUtils.safeEquals(redeemPointSetting, that.redeemPointSetting);
    }

    @Override
    public int hashCode() {
        // For example, with conversionSetting hashing to h and redeemPointSetting null, the result
        // is 31 * h; both null gives 0.
        int result = conversionSetting != null ? conversionSetting.hashCode() : 0;
        result = 31 * result + (redeemPointSetting != null ? redeemPointSetting.hashCode() : 0);
        return result;
    }
}
