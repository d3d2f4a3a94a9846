/*
 * STAND-IN endpoints of the shared pieces (README, "The stand-in server"): image upload. The app sends one image as a
 * multipart "image" part, to v1/image/{action} for documents (payment proof, ID cards, complaint pictures: answer
 * {"image": url}) or to v1/fjb_image for pictures inside listings and comments (answer {"url": url}). The server keeps
 * a record of every upload (who, for what, how many bytes) and answers with the address it gives the new image:
 * numbered per server, under the uploader's id and the upload's kind.
 */
package com.elbelia.stubs.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class SharedRoutes {

    private static final String IMAGE_HOST = "https://s.marketplace.example/images/";

    /** One stored upload. */
    static final class Upload {
        final String userId, kind, url;
        final long bytes;

        Upload(String userId, String kind, long bytes, String url) {
            this.userId = userId;
            this.kind = kind;
            this.bytes = bytes;
            this.url = url;
        }
    }

    private final StubServer server;
    private final AtomicLong nextImageId = new AtomicLong(1);
    private final List<Upload> uploads = new CopyOnWriteArrayList<>();

    SharedRoutes(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "v1/fjb_image", c -> {
            JsonObject o = StubServer.result("ok");
            o.addProperty("url", store(c, "fjb").url);
            return o;
        });
        server.route("POST", "v1/image/{action}", c -> {
            JsonObject o = StubServer.result("ok");
            o.addProperty("image", store(c, c.required("action")).url);
            return o;
        });
    }

    private Upload store(StubServer.Call c, String kind) throws StubServer.ApiException {
        StubServer.User user = server.currentUserOf(c);
        String contentType = String.valueOf(c.headers.get("content-type"));
        if (!contentType.startsWith("multipart/")) {
            throw new StubServer.ApiException(400, 400, "Gambar wajib diunggah").detail("image", "required",
                    "Wajib diisi", "");
        }
        // The multipart body is never read or kept: only the Content-Length the client announces
        // is recorded, so the returned address names no stored picture, unlike the marketplace
        // server, whose answer points at the image it received.
        long bytes = parseLength(c.headers);
        if (bytes == 0) {
            throw new StubServer.ApiException(400, 400, "Gambar kosong").detail("image", "required", "Wajib diisi", "");
        }
        long id = nextImageId.getAndIncrement();
        Upload upload = new Upload(user.id, kind, bytes, IMAGE_HOST + kind + "/" + user.id + "/" + id + ".jpg");
        uploads.add(upload);
        return upload;
    }

    /** The body's length as the client announced it; -1 when it streamed the body without one. */
    private static long parseLength(Map<String, String> headers) {
        String length = headers.get("content-length");
        try {
            return length == null ? -1 : Long.parseLong(length.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
