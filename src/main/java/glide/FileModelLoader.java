/*
 * Loads a File model as itself: every request gets a FileDataFetcher over the given file, and
 * every model is accepted.
 */
package glide;

import com.bumptech.glide.load.f_2;

import image.transform.e_2;

import f1.c_2;

import java.io.File;

public class FileModelLoader implements f_2<File, File> {

    @Override
    public c_2<File> b(File model, int width, int height, e_2 options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean a(File model, e_2 options) {
        return true;
    }
}
