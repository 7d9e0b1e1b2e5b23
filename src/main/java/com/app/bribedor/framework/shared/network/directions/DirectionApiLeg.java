/*
 * Gson model of one directions leg; it holds the ordered step list, and toString prints each step
 * through the step's own toString.
 */
package com.app.bribedor.framework.shared.network.directions;

import java.util.List;

public class DirectionApiLeg {

    private List<DirectionApiStep> steps;

    public DirectionApiLeg() {
    }

    public List<DirectionApiStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DirectionApiStep> steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        return "Leg (steps: " + steps + ")";
    }
}
