/*
 * Describes an uploaded item: title, creation date, a status of type Gender, caption, tag, MIME
 * type, thumbnail URL, an int kind and an optional File. UploadBuilder gathers the values, copying
 * the date and storing blank MIME types and thumbnail URLs as null, and build hands them to the
 * private constructor. getDay, getMonth and getYear turn the stored date into numbers, and equals
 * and hashCode compare all nine fields.
 */
package app.model;

import app.util.DateFormatKt;
import app.util.StringUtils;
import com.elbelia.core.enums.Gender;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Upload {

    /**
     * Private, so UploadBuilder.build is the only way in; the date taken here is the builder's own
     * copy, not the caller's Date.
     */
    private Upload(UploadBuilder upload) {
        this.title = upload.title;
        this.status = upload.status;
        this.createdAt = upload.createdAt;
        this.caption = upload.caption;
        this.tag = upload.tag;
        this.mimeType = upload.mimeType;
        this.thumbnailUrl = upload.thumbnailUrl;
        this.kind = upload.kind;
        this.file = upload.file;
    }

    private String title;

    private Date createdAt;

    private Gender status;

    private String caption;

    private String tag;

    private String mimeType;

    private String thumbnailUrl;

    private File file;

    /**
     * Changed only together with file, by markRemoved, markEmpty or withFile; the last of those
     * calls wins.
     */
    private int kind;

    public String getTag() {
        return tag;
    }

    public File getFile() {
        return file;
    }

    public String getCaption() {
        return caption;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Formats the date with pattern "dd" and parses the text back; for a formatted "07",
     * Integer.valueOf returns 7. Returns null when no date was set.
     */
    public Integer getDay() {
        if (createdAt == null)
            return null;
        return Integer.valueOf(DateFormatKt.formatWithDefaults(createdAt.getTime(), TimeUnit.MILLISECONDS, "dd"));
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Upload.class != o.getClass()) return false;

        Upload upload = (Upload) o;

        if (kind != upload.kind)
            return false;
        if (title != null ? !title.equals(upload.title) : upload.title != null)
            return false;
        if (status != upload.status)
            return false;
        if (createdAt != null ? !createdAt.equals(upload.createdAt) : upload.createdAt != null)
            return false;
        if (caption != null ? !caption.equals(upload.caption) : upload.caption != null)
            return false;
        if (tag != null ? !tag.equals(upload.tag) : upload.tag != null)
            return false;
        if (mimeType != null ? !mimeType.equals(upload.mimeType) : upload.mimeType != null)
            return false;
        if (thumbnailUrl != null ? !thumbnailUrl.equals(upload.thumbnailUrl) : upload.thumbnailUrl != null)
            return false;
        // File.equals compares abstract paths, so two File objects for the same path match even if
        // neither file exists.
        return file != null ? file.equals(upload.file) : upload.file == null;
    }

    public Integer getStatusValue() {
        // Returns status.getValue() boxed as an Integer, or null when no status was set.
        return status == null ? null : Integer.valueOf(status.getValue());
    }

    /**
     * Same as getDay with pattern "MM"; a formatted "03" gives 3.
     */
    public Integer getMonth() {
        if (createdAt == null)
            return null;
        return Integer.valueOf(DateFormatKt.formatWithDefaults(createdAt.getTime(), TimeUnit.MILLISECONDS, "MM"));
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
        // kind adds directly, so with every other field null, kind -1 hashes to -31 and kind 0 to
        // 0.
        result = 31 * result + kind;
        result = 31 * result + (file != null ? file.hashCode() : 0);
        return result;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getKind() {
        return kind;
    }

    public Integer getYear() {
        if (createdAt == null)
            return null;
        // Pattern "yyyy"; a non-numeric result from formatWithDefaults would make Integer.valueOf
        // throw NumberFormatException.
        return Integer.valueOf(DateFormatKt.formatWithDefaults(createdAt.getTime(), TimeUnit.MILLISECONDS, "yyyy"));
    }

    public String getTitle() {
        return title;
    }

    @SuppressWarnings("unused")
    public static class UploadBuilder {
        private String title;
        private Date createdAt;
        private Gender status;
        private String caption;
        private String tag;
        private String mimeType;
        private String thumbnailUrl;
        private int kind;
        private File file;

        public UploadBuilder() {
        }

        public Upload build() {
            return new Upload(this);
        }

        // kind: -1 removed, 0 empty, 1 file attached
        public UploadBuilder markRemoved() {
            // Clears any earlier file before marking the upload removed.
            this.file = null;
            this.kind = -1;
            return this;
        }

        public UploadBuilder markEmpty() {
            this.file = null;
            this.kind = 0;
            return this;
        }

        public UploadBuilder withFile(File file) {
            // No null check: withFile(null) still sets kind to 1.
            this.file = file;
            this.kind = 1;
            return this;
        }

        public UploadBuilder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public UploadBuilder setCreatedAt(Date createdAt) {
            // Copies the Date so later changes to the caller's object don't alter this builder or
            // uploads built from it.
            this.createdAt = createdAt != null ? new Date(createdAt.getTime()) : null;
            return this;
        }

        public UploadBuilder setMimeType(String mimeType) {
            // Values StringUtils.isBlank reports as blank are stored as null, so a blank and a
            // missing MIME type compare equal.
            this.mimeType = StringUtils.isBlank(mimeType) ? null : mimeType;
            return this;
        }

        public UploadBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public UploadBuilder setStatus(Gender status) {
            this.status = status;
            return this;
        }

        public UploadBuilder setThumbnailUrl(String thumbnailUrl) {
            // Same normalisation as setMimeType, applied to the thumbnail URL.
            this.thumbnailUrl = StringUtils.isBlank(thumbnailUrl) ? null : thumbnailUrl;
            return this;
        }
    }
}
