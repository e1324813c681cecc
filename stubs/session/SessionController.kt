// Stands in for the camera session controller.
package session

class SessionController {
	var restarts = 0

	companion object {
		fun restart(c: SessionController) {
			c.restarts++
		}
	}
}
