/*
 * Holds a container's padding, offsets and RTL flag, and measures child widgets through a measurer
 * obtained from the parent, which is cast to MeasurerHost. measureChild measures one child with
 * sizes and behaviours chosen by the caller; measureAll walks the children array and measures each
 * child that is not a helper. Both reuse the single measureResult object and copy its output onto
 * the child. Start and end padding become resolvedLeft and resolvedRight through applyRtlPadding,
 * or are set directly.
 */
package widget;

import java.util.HashSet;

import measure.LayoutSystem;
import widget.Widget.DimensionBehaviour;

public class ContainerWidget extends WidgetBase {
    private int paddingLeft   = 0;
    private int paddingTop    = 0;
    private int paddingStart  = 0;
    private int paddingEnd    = 0;
    /**
     * Physical left and right padding after start/end resolution. They stay 0 until
     * applyRtlPadding, setPaddingStart or one of the setResolved methods runs.
     */
    private int resolvedLeft  = 0;
    private int resolvedRight = 0;
    /**
     * Read and written only through isRtl and setRtl; applyRtlPadding uses its own argument, not
     * this field.
     */
    private boolean isRtl = false;
    private int offsetX = 0;
    private int offsetY = 0;

    /**
     * One result object is reused for every measurement in this container. Its inputs are
     * overwritten before each measure call and its outputs copied out right after, so it must not
     * be held across calls.
     */
    protected LayoutSystem.MeasureResult measureResult = new LayoutSystem.MeasureResult();
    /**
     * Cached on the first measureChild call; measureAll neither reads nor fills this cache.
     */
    LayoutSystem.Measurer measurer = null;

    protected void measureChild(Widget child,
                                DimensionBehaviour widthBehavior, int widthDimension,
                                DimensionBehaviour heightBehavior, int heightDimension) {
        // The parent is cast to MeasurerHost, so a parent of another type throws
        // ClassCastException. Once cached, the measurer is kept even if the parent would later
        // return a different one.
        if (this.measurer == null && getParent() != null) {
            this.measurer = ((MeasurerHost) getParent()).getMeasurer();
        }
        LayoutSystem.MeasureResult result = measureResult;
        result.horizontalBehavior = widthBehavior;
        result.verticalBehavior  = heightBehavior;
        result.horizontalDimension = widthDimension;
        result.verticalDimension  = heightDimension;
        // The sizes and baseline are read back from the same object the inputs were written into,
        // so they reflect only this call.
        measurer.measure(child, result);
        child.setWidth(result.measuredWidth);
        child.setHeight(result.measuredHeight);
        child.setBaselineDistance(result.baseline);
        child.setHasBaseline(result.measuredHasBaseline);
    }

    /**
     * Measures every child that is not a helper widget with the parent's measurer.
     * Children whose width and height both fill their constraints are skipped;
     * any other MATCH_CONSTRAINT behaviour is measured as WRAP_CONTENT.
     *
     * @return false if the parent provides no measurer
     */
    protected boolean measureAll() {
        // Asks the parent again on every call instead of using the cached measurer field.
        LayoutSystem.Measurer measurer = (parent != null) ? ((MeasurerHost) parent).getMeasurer() : null;
        if (measurer == null) {
            return false;
        }
        // Only the first widgetsCount slots are visited, and null slots are skipped.
        for (int i = 0; i < widgetsCount; i++) {
            Widget child = widgets[i];
            if (child == null) {
                continue;
            }
            if (child instanceof HelperWidget) {
                continue;
            }
            DimensionBehaviour widthBehavior  = child.getDimensionBehaviour(0);
            DimensionBehaviour heightBehavior = child.getDimensionBehaviour(1);
            // Example: both behaviours MATCH_CONSTRAINT with defaults 0 and 0 skips the child. If
            // either default is 1, or either behaviour is anything else, the child is measured.
            boolean hasFixedSizes = widthBehavior  == DimensionBehaviour.MATCH_CONSTRAINT
                                 && child.matchConstraintDefaultWidth != 1
                                 && heightBehavior == DimensionBehaviour.MATCH_CONSTRAINT
                                 && child.matchConstraintDefaultHeight != 1;
            if (hasFixedSizes) {
                continue;
            }
            // Example: width MATCH_CONSTRAINT with default 1 and height WRAP_CONTENT is not
            // skipped, and the width is then measured as WRAP_CONTENT.
            if (widthBehavior  == DimensionBehaviour.MATCH_CONSTRAINT)
                widthBehavior  = DimensionBehaviour.WRAP_CONTENT;
            if (heightBehavior == DimensionBehaviour.MATCH_CONSTRAINT)
                heightBehavior = DimensionBehaviour.WRAP_CONTENT;


            LayoutSystem.MeasureResult result = measureResult;
            result.horizontalBehavior   = widthBehavior;
            result.verticalBehavior     = heightBehavior;
            // The child's current width and height are passed as the dimensions, so the measurer
            // receives the earlier size as its input.
            result.horizontalDimension  = child.getWidth();
            result.verticalDimension    = child.getHeight();


            measurer.measure(child, result);
            child.setWidth(result.measuredWidth);
            child.setHeight(result.measuredHeight);
            // Unlike measureChild, the baseline distance is left unchanged here; only the
            // has-baseline flag is updated.
            child.setHasBaseline(result.measuredHasBaseline);
        }
        // Returns true even when every child was skipped or the container is empty.
        return true;
    }

    public boolean isRtl() {
        return isRtl;
    }

    protected void setRtl(boolean rtl) {
        this.isRtl = rtl;
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    /**
     * Sets left, top, start and end but not the resolved values; applyRtlPadding must run
     * afterwards to derive resolvedLeft and resolvedRight.
     */
    public void setPadding(int padding) {
        paddingLeft   = padding;
        paddingTop    = padding;
        paddingStart  = padding;
        paddingEnd    = padding;
    }

    public void setPaddingTop(int padding) {
        paddingTop = padding;
    }

    public void setPaddingEnd(int padding) {
        paddingEnd = padding;
    }

    public void setResolvedLeft(int padding) {
        resolvedLeft = padding;
    }

    public void setResolvedRight(int padding) {
        resolvedRight = padding;
    }

    public void setPaddingStart(int padding) {
        // Besides start, this overwrites both resolved sides with the same value, so the end
        // padding is not reflected until applyRtlPadding runs.
        resolvedLeft = padding;
        resolvedRight = padding;
        paddingStart = padding;
    }

    public void setPaddingLeft(int padding) {
        paddingLeft = padding;
    }

    public void setBounds(int top, int left, int bottom, int right) {
    }

    @Override
    public void update(MeasurerHost system) {
        // The system argument is ignored; every child is simply flagged for remeasure.
        invalidateChildren();
    }

    public void applyRtlPadding(boolean
                                        isRtl) {
        // When start and end are both 0 or negative, the resolved values keep whatever was set
        // before. Example: start 8, end 0 and RTL give resolvedLeft 0 and resolvedRight 8; LTR
        // gives 8 and 0.
        if (paddingStart > 0 || paddingEnd > 0) {
            if (isRtl) {
                resolvedLeft  = paddingEnd;
                resolvedRight = paddingStart;
            } else {
                resolvedLeft  = paddingStart;
                resolvedRight = paddingEnd;
            }
        }
    }

    public void invalidateChildren() {
        for (int i = 0; i < widgetsCount; i++) {
            Widget c = widgets[i];
            if (c != null) {
                // Only flags the child; the measuring itself happens in a later pass.
                c.setMeasureRequested(true);
            }
        }
    }

    public boolean containsAny(HashSet<Widget> set) {
        for (int i = 0; i < widgetsCount; i++) {
            Widget child = widgets[i];
            // Null slots within widgetsCount are passed to contains as well, so a set holding null
            // matches them; an empty container returns false.
            if (set.contains(child)) {
                return true;
            }
        }
        return false;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getResolvedLeft() {
        return resolvedLeft;
    }

    public int getResolvedRight() {
        return resolvedRight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }
}
