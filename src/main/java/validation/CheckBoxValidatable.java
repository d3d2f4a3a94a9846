package validation;

import android.widget.CheckBox;

/**
 * A <code>Validatable</code> representing a <code>CheckBox</code> entry field
 * <br>
 */
public class CheckBoxValidatable extends AbstractValidatable<Boolean> {

    /* Fields */

    /** The view this validatable is linked to */
    private final CheckBox checkBox;

    /* Constructors */

    public CheckBoxValidatable(CheckBox checkBox) {
        // Defaults to stopping at the first failing validator, so only that validator's message is
        // reported.
        this(checkBox, true);
    }

    public CheckBoxValidatable(CheckBox checkBox, boolean stopOnFirst) {
        super(stopOnFirst);
        this.checkBox = checkBox;
    }

    /* Accessors */

    @Override
    public int getId() {
        return checkBox.getId();
    }

    @Override
    public Boolean getValue() {
        // Boxed from a primitive, so validators of this class never receive null.
        return checkBox.isChecked();
    }

}
