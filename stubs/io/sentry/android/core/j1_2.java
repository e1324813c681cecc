// Stands in for a merged runnable; kind 20 closes a surface output.
package io.sentry.android.core;

import surface.SurfaceOutput;

public class j1_2 implements Runnable {
    private final Object arg;

    public j1_2(int kind, Object arg) {
        this.arg = arg;
    }

    @Override
    public void run() {
        ((SurfaceOutput) arg).close();
    }
}
