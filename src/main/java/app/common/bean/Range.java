/*
 * Plain holder for an integer range with public minimum and maximum bounds.
 */
package app.common.bean;

public class Range {
    public int maxValue;
    public int minValue;
}
