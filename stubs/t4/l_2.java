// Stand-in for the media library's subtitle parser.
package t4;

public interface l_2 {
	void U(byte[] data, int offset, int length, k_2 outputOptions, u2.f_2 output);

	int Q();
}
