// Stand-in for the camera library's use-case base.
package usecases;

public abstract class UseCase {
}
