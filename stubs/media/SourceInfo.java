// Stands in for the media library's source info.
package media;

public class SourceInfo {
}
