// Stand-in for a showcase tour (b = add a step, c = start): shows its steps one at a time, in order.
package k.b.a;

import java.util.ArrayDeque;
import java.util.Queue;

public class c_2 {
    private final Queue<f_2> steps = new ArrayDeque<>();

    public c_2 b(f_2 step) {
        steps.add(step);
        return this;
    }

    public void c() {
        f_2 step = steps.poll();
        if (step != null) {
            step.show(this::c);
        }
    }
}
