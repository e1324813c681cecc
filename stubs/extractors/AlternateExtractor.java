// Stand-in for a media extractor.
package extractors;

public class AlternateExtractor implements Extractor {
}
