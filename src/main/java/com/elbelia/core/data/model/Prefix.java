package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.util.StringUtils;
import logging.Logger;

/**
 * Representation of the type of thread that are being posted. Use this class whenever all thread types need to be
 * displayed/ differentiate/ designated separately. Such designation may require considering the initial and the end
 * result of each of these threads. Hence, the constants are shown below.
 * <p/>
 * Note that basically any encoded forum_prefix should produce the correct result after {@link #fromId(String)}. If the
 * id can't be parsed (NFE), this method will return {@link #UNKNOWN} by default. To be explicit, use {@link
 * #fromPrefixes(String, String)} and parse the rest independently. <p/> If one intends to just get the thread type,
 * better use {@link #getThreadType()} instead.
 */
public enum Prefix implements Parcelable {
    /**
     * Ids and parcels both use the ordinal, so new constants must go at the end and existing ones
     * must keep their order. Today UNKNOWN is "0" and WTB_GOT_IT is "4".
     */
    UNKNOWN("", "", ""),
    WTS_ACTIVE("wts", "wts", "Jual"),
    WTB_ACTIVE("wtb", "wtb", "Beli"),
    WTS_SOLD_OUT("wts", "sold", "Terjual"),
    WTB_GOT_IT("wtb", "sold", "Terbeli"),
    // sold, but without a known initial prefix
    SOLD_ANOMALY("", "sold", "Terjual");

    private static final String LOG_NORMALIZED_FORMAT = "Prefix id: '%s' is normalized into '%s'";
    /**
     * values() builds a new array on every call. This array is made once and shared by fromId and
     * CREATOR.
     */
    private static final Prefix[] INSTANCES = values();
    /**
     * The identifier of the prefix, which is the ordinal itself.
     */
    private String mId;
    /**
     * The prefix the thread started with (e.g. "wts" or "wtb")
     */
    private String mInitialPrefix;
    /**
     * The prefix the thread currently has (e.g. "sold")
     */
    private String mCurrentPrefix;
    /**
     * The display name/ representation of the prefix
     */
    private String mName;

    Prefix(String initialPrefix, String currentPrefix, String name) {
        // ordinal() is already set when the enum constructor runs, so the id is simply the ordinal
        // as text, e.g. "3" for WTS_SOLD_OUT.
        mId = String.valueOf(ordinal());
        mInitialPrefix = initialPrefix;
        mCurrentPrefix = currentPrefix;
        mName = name;
    }

    /**
     * Normalizes an id back into its thread prefix. Ids that can't be parsed as a number are logged and UNKNOWN is
     * returned.
     *
     * @param id the id or unique identifier of the prefix. Right now, it is the ordinal itself, just cast to string.
     * @return normalized {@link Prefix} w/ the correct initial and current states. If not a number, return UNKNOWN.
     */
    public static Prefix fromId(String id) {
        try {
            // A null or non-numeric id makes parseInt throw NumberFormatException, so both are
            // logged and give UNKNOWN.
            return INSTANCES[Integer.parseInt(id)];
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            Logger.log(LOG_NORMALIZED_FORMAT, id, UNKNOWN.getId());
            return UNKNOWN;
        }
    }

    /**
     * A convenience method that whenever the explicit prefixes are needed. This method should be used to parse legacy
     * prefixes once encountered, to eventually normalize it into this domain
     *
     * @param initialPrefix the prefix the thread started with
     * @param currentPrefix the prefix the thread currently has (e.g. "sold")
     * @return prefix consisting of the combination of initial and current ones. If not eligible, return UNKNOWN.
     */
    public static Prefix fromPrefixes(String initialPrefix, String currentPrefix) {
        return getInstance(initialPrefix, currentPrefix);
    }

    /**
     * Valid legacy prefix combinations should follow the ff: 1. {'wtb', xxx} -> WTB_ACTIVE, WTB_GOT_IT 2. {'', 'wtb'}
     * -> WTB_ACTIVE 3. {'wts', xxx} -> WTS_ACTIVE, WTS_SOLD_OUT 4. {'', 'wts'} -> WTS_ACTIVE 5. {'', 'sold'} ->
     * SOLD_ANOMALY
     * <p/>
     * Everything else evaluates to UNKNOWN, e.g. 1. {'', ''} 2. {xxx, xxx} 3. {'', xxx}, where xxx are unknown values
     * excluding 'wtb', 'wts' and 'sold'
     *
     * @param initialPrefix the prefix the thread started with
     * @param currentPrefix the prefix the thread currently has (e.g. "sold")
     * @return prefix consisting of the combination of initial and current ones. If not eligible, return UNKNOWN.
     */
    private static Prefix getInstance(String initialPrefix, String currentPrefix) {
        // The initial prefix wins over the current one, so {"wts", "wtb"} gives WTS_ACTIVE.
        // Matching ignores case, and any current value other than "sold" counts as still active.
        if ("wts".equalsIgnoreCase(initialPrefix)) {
            //  if wts has been sold, revert to wts sold; otherwise, revert to wts
            return "sold".equalsIgnoreCase(currentPrefix) ? WTS_SOLD_OUT : WTS_ACTIVE;
        } else if ("wtb".equalsIgnoreCase(initialPrefix)) {
            //  if wtb has been bought, revert to wtb got it; otherwise, revert to wtb
            return "sold".equalsIgnoreCase(currentPrefix) ? WTB_GOT_IT : WTB_ACTIVE;
        } else if (StringUtils.isBlank(initialPrefix)) {
            //  if initial isn't given, process the current
            if ("sold".equalsIgnoreCase(currentPrefix)) {
                return SOLD_ANOMALY;
            } else if ("wtb".equalsIgnoreCase(currentPrefix)) {
                return WTB_ACTIVE;
            } else if ("wts".equalsIgnoreCase(currentPrefix)) {
                return WTS_ACTIVE;
            }
        }

        return UNKNOWN;
    }

    public String getCurrentPrefix() {
        return mCurrentPrefix;
    }

    public String getId() {
        return mId;
    }

    public String getInitialPrefix() {
        return mInitialPrefix;
    }

    public String getName() {
        return mName;
    }

    /**
     * Conditionally parses the type of the thread this prefix is in. <br/> For example, if this prefix is
     * WTB_ACTIVE or WTB_GOT_IT, this method returns WTB_ACTIVE; WTS_ACTIVE/ SOLD_OUT, WTS_ACTIVE. That is, it just
     * takes note of the initial prefix and parse the type of the thread itself.
     *
     * @return WTS/ WTB active prefix depending on the initial prefix
     */
    public Prefix getThreadType() {
        // it's not enough to just parse current prefix, take note that it can be "sold" case as well
        return fromPrefixes(mInitialPrefix, mInitialPrefix);
    }

    /**
     * Predefined groups/ classifications of thread aspects
     */
    public boolean isActive() {
        return WTB_ACTIVE.equals(this) || WTS_ACTIVE.equals(this);
    }

    public boolean isGotIt() {
        return WTB_GOT_IT.equals(this);
    }

    /**
     * Only WTS_SOLD_OUT counts here. SOLD_ANOMALY is covered by isSoldOutOrGotIt but not by this
     * method or by isWts.
     */
    public boolean isSold() {
        return WTS_SOLD_OUT.equals(this);
    }

    public boolean isSoldOutOrGotIt() {
        return WTS_SOLD_OUT.equals(this) || WTB_GOT_IT.equals(this) || SOLD_ANOMALY.equals(this);
    }

    public boolean isUnknown() {
        return UNKNOWN.equals(this);
    }

    public boolean isWtb() {
        return WTB_ACTIVE.equals(this) || WTB_GOT_IT.equals(this);
    }

    public boolean isWts() {
        return WTS_ACTIVE.equals(this) || WTS_SOLD_OUT.equals(this);
    }

    /**
     * This replaces the enum's default toString, so code that needs the constant name must call
     * name().
     */
    @Override
    public String toString() {
        return "Prefix{" +
                "mId='" + mId + '\'' +
                ", mInitialPrefix='" + mInitialPrefix + '\'' +
                ", mCurrentPrefix='" + mCurrentPrefix + '\'' +
                ", mName='" + mName + '\'' +
                '}';
    }

    //region -- Parcelable implementation --

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written. CREATOR maps it back through INSTANCES, so the same
        // constant comes back after unparcelling.
        dest.writeInt(ordinal());
    }

    public Parcelable toParcelable() {
        return this;
    }

    /**
     * Java serializes enums by constant name, so this form does not depend on constant order,
     * unlike the parcel.
     */
    public Serializable toSerializable() {
        return this;
    }

    public static final Creator<Prefix> CREATOR = new Creator<Prefix>() {
        @Override
        public Prefix createFromParcel(Parcel source) {
            return INSTANCES[source.readInt()];
        }

        @Override
        public Prefix[] newArray(int size) {
            return new Prefix[size];
        }
    };
    //endregion
}
