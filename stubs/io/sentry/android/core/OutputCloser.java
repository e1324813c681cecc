// Stands in for a multi-role runnable; kind 20 closes a surface output.
package io.sentry.android.core;

import surface.SurfaceOutput;

public class OutputCloser implements Runnable {
    private final Object arg;

    public OutputCloser(int kind, Object arg) {
        this.arg = arg;
    }

    @Override
    public void run() {
        ((SurfaceOutput) arg).close();
    }
}
