// Stand-in for the media library's track group.
package r2;

public class s0_2 {
}
