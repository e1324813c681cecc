// Stand-in for the media library's loader that can keep loading.
package media;

public interface SequenceableLoader {
}
