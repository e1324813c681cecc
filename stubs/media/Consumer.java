// Stand-in for the media library's consumer.
package media;

public interface Consumer {
	void accept(Object value);
}
