/*
 * Describes a chip tied to a TransactionAction, with a label, priority and position, built through
 * the nested Builder, which takes the action up front. Value equality covers all four fields, and
 * hashCode folds the same fields so equal chips hash alike.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.enums.TransactionAction;

public class Chip {
    private TransactionAction kind;
    private String label;
    private int priority;
    private int position;


    protected Chip(Builder builder) {
        kind = builder.kind;
        label = builder.label;
        priority = builder.priority;
        position = builder.position;
    }

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    public TransactionAction getKind() {
        return kind;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain Chip, even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;

        Chip chip = (Chip) o;

        if (priority != chip.getPriority()) return false;
        if (position != chip.getPosition()) return false;
        // Kind is compared by reference, so two null kinds count as equal.
        if (kind != chip.getKind()) return false;
        return ObjectUtils.safeEquals(label, chip.label);

    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, with null counting as 0; e.g. a null
        // kind, null label, priority 2 and position 3 give ((0*31+0)*31+2)*31+3 = 65.
        int result = kind != null ? kind.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + priority;
        result = 31 * result + position;
        return result;
    }

    public static class Builder {
        private TransactionAction kind;
        private String label;
        private int priority;
        private int position;

        public Builder(TransactionAction kind) {
            this.kind = kind;
        }

        public Builder withPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder withLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Chip build() {
            return new Chip(this);
        }
    }
}
