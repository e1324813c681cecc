// Stand-in for the media library's subtitle output options.
package subtitles;

public class OutputOptions {
}
