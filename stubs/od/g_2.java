// Stand-in for kotlin's Flow: collect.
package od;

public interface g_2 {
	Object s(h collector, tc.c_2 continuation);
}
