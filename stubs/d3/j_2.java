// Stand-in for a media-pipeline type that is only passed or returned here.
package d3;

public class j_2 {
}
