/*
 * Pairs a VerificationType with a display label. TierBuilder requires the type in its constructor
 * and takes the label through setLabel; build copies both into a Tier, which has getters only.
 */
package app.model;

import com.elbelia.core.enums.VerificationType;

public class Tier {

    private VerificationType type;

    private String label;

    public Tier(TierBuilder builder) {
        this.type = builder.type;
        this.label = builder.label;
    }

    public VerificationType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    @SuppressWarnings("unused")
    public static class TierBuilder {
        private VerificationType type;
        private String label;

        /**
         * No null check, so a null type is kept and returned by getType.
         */
        public TierBuilder(VerificationType type) {
            this.type = type;
        }

        public Tier build() {
            return new Tier(this);
        }

        public TierBuilder setLabel(String label) {
            this.label = label;
            return this;
        }
    }
}
