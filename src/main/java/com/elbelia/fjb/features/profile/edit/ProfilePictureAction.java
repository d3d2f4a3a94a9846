/*
 * Three constants for what a profile edit does with the picture.
 */
package com.elbelia.fjb.features.profile.edit;

public enum ProfilePictureAction {

    DELETE,
    UPLOAD,
    UNCHANGED

}
