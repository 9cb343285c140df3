// Stand-in for FancyShowCaseView's FancyShowCaseQueue: shows its steps one at a time, in order.
package me.toptas.fancyshowcase;

import java.util.ArrayDeque;
import java.util.Queue;

public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> steps = new ArrayDeque<>();

    public FancyShowCaseQueue add(FancyShowCaseView step) {
        steps.add(step);
        return this;
    }

    public void show() {
        FancyShowCaseView step = steps.poll();
        if (step != null) {
            step.show(this::show);
        }
    }
}
