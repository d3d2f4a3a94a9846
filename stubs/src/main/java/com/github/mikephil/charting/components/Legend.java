// Stand-in for MPAndroidChart 2.x (served by no registry here): the chart's legend. This
// stand-in draws none; the switch is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
