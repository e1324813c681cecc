// Stands in for CameraX's link to a dual surface processor.
package links;

public class ProcessorLink {
    public final Object target;

    public ProcessorLink(Object target) {
        this.target = target;
    }
}
