// Stand-in for a media extractor.
package b4;

public class c_2 implements w3.p_2 {
}
