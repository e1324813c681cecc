// Stand-in for a capture result value.
package usecases;

public class CaptureResult {
}
