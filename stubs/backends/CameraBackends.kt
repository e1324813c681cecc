// Stands in for the camera pipe's registry of backends by id.
package backends

class CameraBackends(val backends: Map<*, *>)
