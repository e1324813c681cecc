// Stand-in for a component marker interface, used as a qualifier key.
package aa;

public interface a_2 {
}
