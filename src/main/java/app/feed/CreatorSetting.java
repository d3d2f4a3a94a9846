/*
 * Groups the four nested sections of the creator settings response: administrator, verified thread
 * maker, plagiarism tool and other. Gson binds each one to its snake_case key, and any section may
 * be null. The getters return whatever was stored. equals and hashCode both combine all four
 * sections in the same order, which keeps them consistent with each other.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.data.model.response.CreatorSettingResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The creator programme settings (administrator, verified thread maker, plagiarism tool and other
 * settings). Read and written by CreatorSettingSerializerDeserializer in the server's shape
 * (CreatorSettingResponse).
 */
public class CreatorSetting {
    @SerializedName("administrator_setting")
    private CreatorSettingResponse.AdministratorSettingResponse administratorSetting;

    /**
     * The key spells out verified_thread_maker_setting while the field uses the short vtm name;
     * only the key matters to Gson.
     */
    @SerializedName("verified_thread_maker_setting")
    private CreatorSettingResponse.VtmSettingResponse vtmSetting;

    @SerializedName("plagiarism_tool_setting")
    private CreatorSettingResponse.PlagiarismToolSettingResponse plagiarismToolSetting;

    @SerializedName("other_setting")
    private CreatorSettingResponse.OtherSettingResponse otherSetting;

    /**
     * Arguments follow field order, and the four parameter types all differ, so mixing up
     * arguments fails to compile rather than storing a section in the wrong slot.
     */
    public CreatorSetting(CreatorSettingResponse.AdministratorSettingResponse administratorSetting,
                          CreatorSettingResponse.VtmSettingResponse vtmSetting,
                          CreatorSettingResponse.PlagiarismToolSettingResponse plagiarismToolSetting,
                          CreatorSettingResponse.OtherSettingResponse otherSetting) {
        this.administratorSetting = administratorSetting;
        this.vtmSetting = vtmSetting;
        this.plagiarismToolSetting = plagiarismToolSetting;
        this.otherSetting = otherSetting;
    }

    public CreatorSettingResponse.AdministratorSettingResponse getAdministratorSetting() {
        return administratorSetting;
    }

    public CreatorSettingResponse.VtmSettingResponse getVtmSetting() {
        return vtmSetting;
    }

    public CreatorSettingResponse.PlagiarismToolSettingResponse getPlagiarismToolSetting() {
        return plagiarismToolSetting;
    }

    public CreatorSettingResponse.OtherSettingResponse getOtherSetting() {
        return otherSetting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a subclass never equals a CreatorSetting, keeping equals
        // symmetric.
        if (o == null || CreatorSetting.class != o.getClass()) return false;
        CreatorSetting that = (CreatorSetting) o;
        // All four sections must match; the && chain stops at the first mismatch.
        return ObjectUtils.safeEquals(administratorSetting, that.administratorSetting)
                && ObjectUtils.safeEquals(vtmSetting, that.vtmSetting)
                && ObjectUtils.safeEquals(plagiarismToolSetting, that.plagiarismToolSetting)
                && ObjectUtils.safeEquals(otherSetting, that.otherSetting);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next hash, so order matters: with section
        // hashes a, b, c, d the result is 29791a + 961b + 31c + d, wrapping on int overflow, and a
        // null section counts as 0.
        int result = administratorSetting != null ? administratorSetting.hashCode() : 0;
        result = 31 * result + (vtmSetting != null ? vtmSetting.hashCode() : 0);
        result = 31 * result + (plagiarismToolSetting != null ? plagiarismToolSetting.hashCode() : 0);
        result = 31 * result + (otherSetting != null ? otherSetting.hashCode() : 0);
        return result;
    }
}
