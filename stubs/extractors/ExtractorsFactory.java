// Stand-in for the media extractor factory.
package extractors;

public interface ExtractorsFactory {
	Extractor[] extractors();
}
