/*
 * Registers Play services and the Play Store in Robolectric's shadow package manager so that code
 * looking for them finds them installed. install() reads one certificate out of
 * play-services-basement by reflection, then builds a PackageInfo for each package, each signed
 * with that certificate. Play services gets the version constant the library itself declares, and
 * the store gets a fixed version. It only works inside a Robolectric test, where the context's
 * package manager can be shadowed.
 */
package com.elbelia.fjb.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Puts Google Play services and the Play Store on the Robolectric device as a phone has them
 * (README, "The start command"): both signed with Google's certificate, the one play-services-basement
 * checks against, and Play services at the version the library requires.
 */
public final class PlayServices {
    private PlayServices() {
    }

    public static void install(Context context) {
        byte[] cert = googleCertificate();
        shadowOf(context.getPackageManager()).installPackage(
                googleSigned("com.google.android.gms", GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE, cert));
        shadowOf(context.getPackageManager()).installPackage(googleSigned("com.android.vending", 80_000_000, cert));
    }

    /** The first of the certificates basement 17.5.0 accepts (obfuscated there: zzi.zza[0], a zzd; zzd.zza() its bytes). */
    private static byte[] googleCertificate() {
        try {
            Field certs = Class.forName("com.google.android.gms.common.zzi").getDeclaredField("zza");
            certs.setAccessible(true);
            Object first = ((Object[]) certs.get(null))[0];
            // The element is a static field, so a null receiver is enough; the bytes come from
            // calling the element's own no-argument method on it.
            Method bytes = Class.forName("com.google.android.gms.common.zzd").getDeclaredMethod("zza");
            bytes.setAccessible(true);
            return (byte[]) bytes.invoke(first);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Google's certificate not found in play-services-basement", e);
        }
    }

    /**
     * Fills only what the shadow package manager and a signature check read: the name on both the
     * package and its ApplicationInfo, the version, one signature, and the enabled flag.
     */
    private static PackageInfo googleSigned(String packageName, int versionCode, byte[] cert) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.signatures = new Signature[] {new Signature(cert)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        return info;
    }
}
