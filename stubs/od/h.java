// Stand-in for kotlin's FlowCollector: emit.
package od;

public interface h {
	Object a(Object value, tc.c_2 continuation);
}
