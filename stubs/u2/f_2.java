// Stand-in for the media library's consumer.
package u2;

public interface f_2 {
	void accept(Object value);
}
