// Stand-in for the media library's segment URI.
package c3;

public class j_2 {
}
