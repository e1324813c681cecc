// Stands in for CameraX's surface processor on its GL thread.
package surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceProcessor {
    private final Executor executor;
    public final AtomicBoolean released = new AtomicBoolean();
    public final List<SurfaceOutput> outputs = new ArrayList<>();

    public SurfaceProcessor(Executor executor) {
        this.executor = executor;
    }

    public void runOrElse(Runnable task, Runnable fallback) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            fallback.run();
        }
    }

    public void onOutputSurface(SurfaceOutput output) {
        outputs.add(output);
    }
}
