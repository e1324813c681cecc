// Stand-in for the media library's renderer target.
package u2;

public class r_2 {
}
