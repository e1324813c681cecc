// Stands in for CameraX's output config: its target bits.
package surface;

public class OutputConfig {
    public final int targets;

    public OutputConfig(int targets) {
        this.targets = targets;
    }
}
