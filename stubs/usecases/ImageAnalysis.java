// Stand-in for the image-analysis use case.
package usecases;

public class ImageAnalysis extends UseCase {
}
