// Stand-in for the media extractor interface.
package extractors;

public interface Extractor {
}
