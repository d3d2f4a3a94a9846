/*
 * Static wrappers over one private SharedPreferences file. Each getter returns the stored value or
 * the given default. Each put or remove opens a fresh editor and commits it synchronously, and
 * every put logs its key and value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import logging.Logger;

/**
 * All helpers read and write one preferences file, "kaskuspref".
 */
public class PreferenceUtils {
	/**
	 * Removes every key not named in exceptions in one editor and applies it asynchronously,
	 * unlike the single-key writers, which commit; an empty preferences file leaves nothing to
	 * remove, and a null exceptions array throws once there is an entry to check.
	 */
	public static void clearExcept(Context context, String[] exceptions) {
		Map<String, ?> all = getPrefs(context).getAll();
		SharedPreferences.Editor e = getEditor(context);
		for (Map.Entry<String, ?> entry : all.entrySet()) {
			if (!Arrays.asList(exceptions).contains(entry.getKey())) {
				e.remove(entry.getKey());
			}
		}
		e.apply();
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("kaskuspref", Context.MODE_PRIVATE);
	}

	private static SharedPreferences.Editor getEditor(Context context) {
		return getPrefs(context).edit();
	}

	public static int getInt2(Context context, String key, int defaultValue) {
		return getPrefs(context).getInt(key, defaultValue);
	}

	public static long getLong2(Context context, String key, long defaultValue) {
		return getPrefs(context).getLong(key, defaultValue);
	}

	public static String getString2(Context context, String key, String defaultValue) {
		return getPrefs(context).getString(key, defaultValue);
	}

	/**
	 * Returns the stored set or the default; SharedPreferences callers are not meant to modify the
	 * returned set.
	 */
	public static Set<String> getStringSet2(Context context, String key, Set<String> defaultValue) {
		return getPrefs(context).getStringSet(key, defaultValue);
	}

	public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
		return getPrefs(context).getBoolean(key, defaultValue);
	}

	public static void putInt(Context context, String key, int value) {
		// The value is written to the debug log as given, here and in every other put method.
		Logger.d( "PreferenceUtils set " + key + " : " + value);
		SharedPreferences.Editor editor = getEditor(context);
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putLong(Context context, String key, long value) {
		Logger.d( "PreferenceUtils set " + key + " : " + value);
		SharedPreferences.Editor editor = getEditor(context);
		editor.putLong(key, value);
		editor.commit();
	}

	public static void putString(Context context, String key, String value) {
		Logger.d( "PreferenceUtils set " + key + " : " + value);
		SharedPreferences.Editor editor = getEditor(context);
		editor.putString(key, value);
		editor.commit();
	}

	public static void putStringSet(Context context, String key, Set<String> value) {
		Logger.d( "PreferenceUtils set " + key + " : " + value);
		SharedPreferences.Editor editor = getEditor(context);
		editor.putStringSet(key, value);
		editor.commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		Logger.d( "PreferenceUtils set " + key + " : " + value);
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	/**
	 * Removing a key that is not present still commits without error.
	 */
	public static void remove(Context context, String key) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.remove(key);
		editor.commit();
	}
}
