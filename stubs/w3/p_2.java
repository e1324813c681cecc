// Stand-in for the media extractor interface.
package w3;

public interface p_2 {
}
