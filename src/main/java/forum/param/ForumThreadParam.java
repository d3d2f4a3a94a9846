/*
 * Immutable set of three thread display flags (spoiler expansion, image display and night mode),
 * created only through the nested Builder. The Builder setters take primitive booleans and store
 * them boxed, and build copies them into a new instance. DEFAULT turns spoilers and images on and
 * night mode off.
 */
package forum.param;

/**
 * The {@link ForumThreadParam} class holds the display parameters of a thread.
 */
public class ForumThreadParam {

    public static final ForumThreadParam DEFAULT = new Builder()
            .setExpandSpoiler(true)
            .setShowImage(true)
            .setNightMode(false)
            .build();

    /**
     * Each field stays null if its Builder setter was never called. equals and hashCode call
     * methods on all three, so they require every setter to have run before build.
     */
    private final Boolean expandSpoiler;
    private final Boolean showImage;
    private final Boolean nightMode;

    private ForumThreadParam(Builder builder) {
        expandSpoiler = builder.expandSpoiler;
        showImage = builder.showImage;
        nightMode = builder.nightMode;
    }

    public Boolean getNightMode() {
        return nightMode;
    }

    public Boolean getExpandSpoiler() {
        return expandSpoiler;
    }

    public Boolean getShowImage() {
        return showImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != ForumThreadParam.class) {
            return false;
        }

        ForumThreadParam that = (ForumThreadParam) o;

        if (!expandSpoiler.equals(that.expandSpoiler)) {
            return false;
        }

        if (!showImage.equals(that.showImage)) {
            return false;
        }

        return nightMode.equals(that.nightMode);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields that equals compares, so equal instances hash alike.
        int result = expandSpoiler.hashCode();
        result = 31 * result + showImage.hashCode();
        result = 31 * result + nightMode.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "ForumThreadParam{" +
                "mExpandSpoiler=" + expandSpoiler +
                ", mShowImage=" + showImage +
                ", mNightMode=" + nightMode +
                '}';
    }

    public static class Builder {
        private Boolean expandSpoiler;
        private Boolean showImage;
        private Boolean nightMode;

        /**
         * The builder can be reused, and each build takes a snapshot of the values set so far.
         */
        public ForumThreadParam build() {
            return new ForumThreadParam(this);
        }

        public Builder setExpandSpoiler(boolean expandSpoiler) {
            this.expandSpoiler = expandSpoiler;
            return this;
        }

        public Builder setNightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Builder setShowImage(boolean showImage) {
            this.showImage = showImage;
            return this;
        }
    }
}
