// Stand-in for the dependency-injection provider.
package fb;

public interface b_2 extends oc.a_2 {
}
