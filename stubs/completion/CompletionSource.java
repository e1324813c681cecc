// Stands in for Play services' task completion source.
package completion;

public class CompletionSource {
}
