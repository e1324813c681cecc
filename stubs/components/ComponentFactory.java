// Stand-in for the component factory interface.
package components;

public interface ComponentFactory {
	Object create(ComponentContainer container);
}
