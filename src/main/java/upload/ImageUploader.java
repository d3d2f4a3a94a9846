/*
 * Every method turns its source string into a File and passes it to
 * GeneralDataService.uploadImage, returning the Observable from that call as it is. The list
 * variants chain one upload per source with concatMap. uploadImage and the two-argument upload
 * make the same call.
 */
package upload;

import android.net.Uri;

import com.elbelia.core.enums.DocumentType;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import app.injection.GeneralDataService;
import rx.Observable;
import rx.functions.Func1;

/**
 * Uploads local images through the API's image upload and emits the address the server gives each
 * one. A source is a file path or a file URI ("file:///..."). With a DocumentType the image goes up
 * as that kind of document; without one, as a picture for a listing or a comment.
 */
public class ImageUploader {

    private final GeneralDataService generalDataService;

    @Inject
    public ImageUploader(GeneralDataService generalDataService) {
        this.generalDataService = generalDataService;
    }

    private static File toFile(String source) {
        Uri uri = Uri.parse(source);
        // A file URI without a path also falls through to the verbatim path.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        return new File(source);
    }

    public Observable<String> upload(String source) {
        return generalDataService.uploadImage(toFile(source));
    }

    public Observable<String> upload(String source, DocumentType documentType) {
        return generalDataService.uploadImage(toFile(source), documentType);
    }

    public Observable<String> uploadImage(String source, DocumentType documentType) {
        return upload(source, documentType);
    }

    /** One address per source, in the order of the sources; the uploads run one after another. */
    public Observable<String> upload(List<String> sources) {
        // concatMap starts the next upload only after the previous one completes. An error ends
        // the whole stream, so later sources are not uploaded, and an empty list completes without
        // emitting anything.
        return Observable.from(sources).concatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String source) {
                return upload(source);
            }
        });
    }

    /**
     * documentType is final so that the anonymous Func1 can capture it; a null type is passed to
     * the service unchanged.
     */
    public Observable<String> uploadImages(List<String> sources, final DocumentType documentType) {
        return Observable.from(sources).concatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String source) {
                return upload(source, documentType);
            }
        });
    }
}
