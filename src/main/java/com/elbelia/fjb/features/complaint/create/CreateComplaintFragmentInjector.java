/*
 * Static setters that write a presenter, an image uploader and user preferences straight into a
 * CreateComplaintFragment's fields; each must run before the fragment reads that field, and none
 * checks for null.
 */
package com.elbelia.fjb.features.complaint.create;

import app.core.UserPreferences;

import upload.ImageUploader;

public final class CreateComplaintFragmentInjector {

    public static void injectPresenter(CreateComplaintFragment target, CreateComplaintPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectImageUploader(CreateComplaintFragment target, ImageUploader imageUploader) {
        target.imageUploader = imageUploader;
    }

    public static void injectPreferences(CreateComplaintFragment target, UserPreferences preferences) {
        target.preferences = preferences;
    }
}
