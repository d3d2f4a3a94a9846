package upload;

import android.net.Uri;

import com.elbelia.core.enums.DocumentType;

import java.io.File;

import javax.inject.Inject;

import app.injection.GeneralDataService;
import rx.Observable;

/**
 * Uploads a picture the user picked and emits the address the server gives it. The screens hand
 * over the picture as a file path or as the string of a file uri.
 */
public class ImageUploader {

    private final GeneralDataService generalDataService;

    @Inject
    public ImageUploader(GeneralDataService generalDataService) {
        this.generalDataService = generalDataService;
    }

    /** An attachment, such as a picture inside a post. */
    public Observable<String> upload(String path) {
        return generalDataService.uploadImage(toFile(path));
    }

    /** A document of the given kind, such as an ID card. */
    public Observable<String> upload(String path, DocumentType documentType) {
        return generalDataService.uploadImage(toFile(path), documentType);
    }

    public Observable<String> uploadImage(String path, DocumentType documentType) {
        return upload(path, documentType);
    }

    private static File toFile(String path) {
        String filePath = Uri.parse(path).getPath();
        return new File(filePath != null ? filePath : path);
    }
}
