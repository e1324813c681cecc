// Stands in for CameraX's surface output.
package surface;

public class SurfaceOutput {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
