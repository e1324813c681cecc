// Stand-in for an empty marker interface.
package m8;

public interface b_2 {
}
