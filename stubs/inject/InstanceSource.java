// Stands in for an injection provider.
package inject;

public interface InstanceSource {
    Object get();
}
