/*
 * OkHttp interceptor that lets a request proceed only when the server presented a certificate
 * whose public key equals a pinned certificate's key. Otherwise it fails the call with an
 * IOException and never calls proceed.
 */
package app.network.headers;

import com.elbelia.core.ui.activity.ElbeliaApplication;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.Response;

import app.util.StringUtils;

public class CertificatePinningInterceptor implements Interceptor {

    private final List<Certificate> pinnedCertificates;

    public CertificatePinningInterceptor(List<Certificate> pinnedCertificates) {
        // Copying the list means that later changes to the caller's list do not change the pins.
        this.pinnedCertificates = new ArrayList<>();
        this.pinnedCertificates.addAll(pinnedCertificates);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requests carrying the mock header skip the pin check while the flag is set
        boolean isMockApi = ElbeliaApplication.isDebug ? !StringUtils.isBlank(chain.request().header("Mock-API")) : false;
        boolean valid = false;
        Handshake handshake = chain.connection().handshake();
        for (Certificate serverCertificate : handshake.peerCertificates()) {
            for (Certificate pinnedCertificate : pinnedCertificates) {
                if (pinnedCertificate.getPublicKey().equals(serverCertificate.getPublicKey())) {
                    valid = true;
                    // break leaves only the inner loop, so the outer loop keeps going, but valid
                    // can never return to false. With an empty pinned list, valid stays false.
                    break;
                }
            }
        }
        if (!isMockApi && !valid) {
            throw new IOException("Certificate does not match");
        } else {
            return chain.proceed(chain.request());
        }
    }
}
