// Stand-in for the audio sink's "track released" event payload.
package a3;

public class s0_2 {
}
