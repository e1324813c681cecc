// Stand-in for the media library's renderer target.
package renderer;

public class RenderTarget {
}
