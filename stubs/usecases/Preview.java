// Stand-in for the preview use case.
package usecases;

public class Preview extends UseCase {
}
