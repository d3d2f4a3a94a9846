package app.core;

import androidx.annotation.DrawableRes;

import com.elbelia.fjb.R;

import app.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public enum SocialPlatform {
    GOOGLE("google", R.drawable.selector_drawable_google),
    TWITTER("twitter", R.drawable.selector_drawable_twitter),
    FACEBOOK("facebook", R.drawable.selector_drawable_facebook),
    /**
     * ELBELIA has a null id and Integer.MIN_VALUE as its drawable, so check the id before using the
     * drawable as a resource.
     */
    ELBELIA(null);


    /**
     * Built after all constants exist. ELBELIA is stored under the null key, which LinkedHashMap
     * accepts.
     */
    private static final Map<String, SocialPlatform> MAP = initSignInPlatformMap();

    private int mSocialMediaDrawableResId;
    private String mSocialMediaId;

    SocialPlatform(String id){
        this.mSocialMediaId = id;
        this.mSocialMediaDrawableResId = Integer.MIN_VALUE;
    }

    SocialPlatform(String id, @DrawableRes int drawableResId) {
        this.mSocialMediaId = id;
        this.mSocialMediaDrawableResId = drawableResId;
    }

    public static SocialPlatform getInstance(String socialMediaId){
        // Blank or unknown ids fall back to ELBELIA. The lookup is case-sensitive.
        if (StringUtils.isBlank(socialMediaId)) return ELBELIA;
        if (MAP.containsKey(socialMediaId)) return MAP.get(socialMediaId);

        return ELBELIA;
    }

    private static Map<String, SocialPlatform> initSignInPlatformMap(){
        SocialPlatform[] platforms = SocialPlatform.values();
        Map<String, SocialPlatform> platformMap = new LinkedHashMap<>(platforms.length);
        for (SocialPlatform platform : platforms) {
            platformMap.put(platform.getSocialMediaId(), platform);
        }

        return platformMap;
    }

    public @DrawableRes int getSocialMediaDrawableResId() {
        return mSocialMediaDrawableResId;
    }

    public String getSocialMediaId() {
        return mSocialMediaId;
    }
}
