package com.draroria.sdk.stat;

/**
 * One band of a packet-loss table: the band's level (1 best .. 5 worst), its range, and the loss
 * value last measured in it.
 */
public class FractionLost {
    private final int level;
    private final int min;
    private final float max;
    private int value;

    public FractionLost(int level, int min, float max) {
        this.level = level;
        this.min = min;
        this.max = max;
    }

    public int getLevel() {
        return level;
    }

    public int getValue() {
        return value;
    }

    boolean contains(int fraction) {
        return fraction >= min && fraction <= max;
    }

    FractionLost measured(int fraction) {
        FractionLost copy = new FractionLost(level, min, max);
        copy.value = fraction;
        return copy;
    }

    @Override
    public String toString() {
        return "FractionLost{level=" + level + ", min=" + min + ", max=" + max + ", value=" + value + "}";
    }
}
