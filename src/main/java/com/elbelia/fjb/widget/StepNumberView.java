/*
 * Horizontal progress bar of three step badges. After inflating and binding, the constructor reads
 * two integer attributes from the StepNumberView styleable: a current step, defaulting to 1, and a
 * total, defaulting to 3. setCurrentStep marks the first n badges active and resets the rest, and
 * setTotalSteps hides or shows the third badge and its connecting line.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbelia.fjb.R;

import java.util.List;


import androidx.core.content.ContextCompat;

public class StepNumberView extends LinearLayout {

    /**
     * The list order follows the ids, so index 0 is the first step; setCurrentStep relies on it.
     */
    @BindViews({R.id.step_1, R.id.step_2, R.id.step_3}) List<TextView> steps;

    private Unbinder unbinder;

    public StepNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        readAttributes(context, attrs);
    }

    private void initViews() {
        View rootView = inflate(getContext(), R.layout.partial_step_number, this);
        unbinder = ButterKnife.bind(this, rootView);

        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.teal4);
        setPadding(getResources().getDimensionPixelOffset(R.dimen.spacing_4xlarge),
                getResources().getDimensionPixelOffset(R.dimen.spacing_normal),
                getResources().getDimensionPixelOffset(R.dimen.spacing_4xlarge),
                getResources().getDimensionPixelOffset(R.dimen.spacing_normal));
    }

    private void readAttributes(Context context, AttributeSet attr) {
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.StepNumberView);
        // recycle in finally returns the TypedArray even if a setter throws; the defaults apply
        // when the layout omits an attribute.
        try {
            int stepValue = typedArray.getInt(0, 1);
            setCurrentStep(stepValue);

            int totalSteps = typedArray.getInt(1, 3);
            setTotalSteps(totalSteps);
        } finally {
            typedArray.recycle();
        }
    }

    private void resetSteps() {
        for (TextView step : steps) {
            step.setBackgroundResource(R.drawable.bg_checkout_step_inactive);
            step.setGravity(Gravity.CENTER);
            step.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
    }

    private void setActive(TextView stepView) {
        stepView.setBackgroundResource(R.drawable.bg_checkout_step_active);
        stepView.setGravity(Gravity.CENTER);
        stepView.setTextColor(ContextCompat.getColor(getContext(), R.color.teal4));
    }

    /**
     * Steps up to and including step become active: 2 activates badges 0 and 1 and leaves the
     * third inactive. Values above the badge count clamp to it, so 5 becomes 3, and zero or
     * negative values leave every badge inactive.
     */
    public void setCurrentStep(int step) {
        resetSteps();

        if (step > steps.size()) {
            step = steps.size();
        }

        for (int i = 0; i < step; i++) {
            setActive(steps.get(i));
        }
    }

    /**
     * Only 2 and 3 change anything; other values keep the third badge's current visibility. Hiding
     * the badge does not stop setCurrentStep from styling it as active.
     */
    public void setTotalSteps(int totalSteps) {
        View viewStep3 = findViewById(R.id.step_3);
        View viewLine = findViewById(R.id.line_to_step_3);

        if (totalSteps == 2) {
            viewStep3.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else if (totalSteps == 3) {
            viewStep3.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
