// Stand-in for an empty marker interface.
package functions;

public interface Marker {
}
