// Stand-in for the component factory interface.
package h9;

public interface e {
	Object create(c_2 container);
}
