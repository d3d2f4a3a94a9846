/*
 * Keeps three parallel lists of radio buttons, optional labels and values, where one index
 * describes one option. addOption wires clicks on both a button and its label to selectButton,
 * which finds the button's index and hands it to selectIndex. That method clears every option,
 * checks the chosen button, marks its label selected, stores the value and notifies the listener.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to group a coupled {@link RadioButton} and {@link TextView}. <br/><br/>
 *
 * Selecting either the item should select its counterpart
 */
public class SingleChoiceGroup<T> {

    public interface OnSelectionListener<T> {
        void onSelected(RadioButton button, T value);
    }

    /**
     * Same length and order as labels and values; entries are never removed.
     */
    private final List<RadioButton> buttons = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private final List<T> values = new ArrayList<>();

    /**
     * clearSelection nulls only selectedValue; selectedButton and selectedLabel change on the next
     * selectIndex with a valid index, even one that is then ignored because its button is
     * disabled.
     */
    private T selectedValue;
    private RadioButton selectedButton;
    private TextView selectedLabel;
    private OnSelectionListener<T> selectionListener;

    public SingleChoiceGroup() {
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof RadioButton) {
                    RadioButton button = (RadioButton) v;
                    selectButton(button);
                }
            }
        };
    }

    /**
     * Options are added unchecked; label may be null, in which case only the button responds to
     * clicks. If the same button is added twice, indexOf finds the first entry, so its clicks
     * always select the earlier index.
     */
    public void addOption(final RadioButton button, TextView label, T value) {
        buttons.add(button);
        labels.add(label);
        values.add(value);

        button.setChecked(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectButton(button);
            }
        });

        if (label != null) {
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectButton(button);
                }
            });
        }
    }

    public void clearSelection() {
        for (RadioButton button : buttons) {
            button.setChecked(false);
        }

        for (TextView label : labels) {
            if (label != null) {
                label.setSelected(false);
            }
        }

        selectedValue = null;
    }

    public int getCount() {
        return buttons.size();
    }

    public int indexOfButton(RadioButton button) {
        return buttons.indexOf(button);
    }

    public T getSelectedValue() {
        return selectedValue;
    }

    /**
     * An index outside 0 to count minus 1 is ignored; selectButton with an unknown button passes
     * -1, so nothing changes. A disabled button also leaves the current choice in place.
     */
    public void selectIndex(int index) {
        if (index >= 0 && index < buttons.size()) {
            selectedButton = buttons.get(index);
            selectedLabel = labels.get(index);

            if (selectedButton != null && selectedButton.isEnabled()) {
                clearSelection();

                selectedValue = values.get(index);
                selectedButton.setChecked(true);

                if (selectedLabel != null) {
                    selectedLabel.setSelected(true);
                }

                // The listener runs even when this index was already selected.
                if (selectionListener != null) {
                    selectionListener.onSelected(selectedButton, selectedValue);
                }
            }
        }
    }

    public void selectButton(RadioButton radioButton) {
        int buttonIndex = buttons.indexOf(radioButton);
        selectIndex(buttonIndex);
    }

    public void setOnSelectionListener(OnSelectionListener<T> listener) {
        this.selectionListener = listener;
    }
}
