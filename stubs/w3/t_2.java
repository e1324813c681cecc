// Stand-in for the media extractor factory.
package w3;

public interface t_2 {
	p_2[] b();
}
