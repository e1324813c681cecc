// Stand-in for a media-pipeline type that is only passed or returned here.
package media;

public class RawSource {
}
