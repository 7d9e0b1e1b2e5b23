package com.app.bribedor.models.calculators;

/**
 * Area in square feet of a square, triangle or circle (lengths in feet) and the volume of material
 * to cover it at a depth given in inches.
 */
public class LandscapeCalculator {
    public static final int SQUARE = 10;
    public static final int TRIANGLE = 11;
    public static final int CIRCLE = 12;

    private final int shape;
    private double length;
    private double width;
    private double depth;
    private double radius;
    private double areaInSquareFeet;
    private double volumeInCubicFeet;

    public LandscapeCalculator(int shape) {
        this.shape = shape;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void calculate() {
        switch (shape) {
            case SQUARE:
                areaInSquareFeet = length * width;
                break;
            case TRIANGLE:
                areaInSquareFeet = length * width / 2;
                break;
            case CIRCLE:
                areaInSquareFeet = Math.PI * radius * radius;
                break;
        }
        // Depth is in inches, 12 to the foot.
        volumeInCubicFeet = areaInSquareFeet * depth / 12;
    }

    public double getAreaInSquareFeet() {
        return areaInSquareFeet;
    }

    public double getVolumeInCubicFeet() {
        return volumeInCubicFeet;
    }

    public double getVolumeInCubicYards() {
        return volumeInCubicFeet / 27;
    }
}
