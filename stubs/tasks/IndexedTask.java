// Stands in for a multi-role task; kinds 6 and 11 hand an output to a surface processor.
package tasks;

import surface.SurfaceOutput;
import surface.SurfaceProcessor;

public class IndexedTask implements Runnable {
    private final Object processor;
    private final Object output;

    public IndexedTask(int kind, Object processor, Object output) {
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        ((SurfaceProcessor) processor).onOutputSurface((SurfaceOutput) output);
    }
}
