/*
 * Mutable value-and-colour pair for one pie slice; PieChart uses value only as a share of the
 * total, so its scale does not matter.
 */
package com.synenix.ljyznbg.widget.piechart;

/**
 * 饼图的一块：数值和颜色
 */
public class PieData {

    private float value;
    private int color;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
