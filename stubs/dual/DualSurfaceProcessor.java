// Stands in for CameraX's dual surface processor on its GL thread.
package dual;

import java.util.concurrent.Executor;
import surface.SurfaceProcessor;

public class DualSurfaceProcessor extends SurfaceProcessor {
    public DualSurfaceProcessor(Executor executor) {
        super(executor);
    }
}
