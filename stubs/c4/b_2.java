// Stand-in for a media extractor.
package c4;

public class b_2 implements w3.p_2 {
}
