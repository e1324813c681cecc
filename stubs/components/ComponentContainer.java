// Stand-in for the component container interface.
package components;

public interface ComponentContainer {
}
