// Stand-in for a media extractor.
package extractors;

public class DefaultExtractor implements Extractor {
}
