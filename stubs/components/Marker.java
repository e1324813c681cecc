// Stand-in for a component marker interface, used as a qualifier key.
package components;

public interface Marker {
}
