// Stand-in for the media library's segment index.
package b3;

public interface l_2 {
	long c(long value);

	long C(long first, long second);

	long B(long value);

	long j(long first, long second);

	long k(long first, long second);

	long p(long first, long second);

	long h(long first, long second);

	long z();

	boolean x();

	c3.j_2 l(long value);
}
