// Stand-in for the media library's subtitle parser.
package subtitles;

public interface SubtitleParser {
	void parse(byte[] data, int offset, int length, OutputOptions outputOptions, media.Consumer output);

	int getCueReplacementBehavior();
}
