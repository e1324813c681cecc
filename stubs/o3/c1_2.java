// Stand-in for the media library's continue-loading callback.
package o3;

public interface c1_2 {
	void c(d1_2 source);
}
