// Stands in for Kotlin's internal object ref.
package refs

class ValueRef {
    var isSet = false
    var value: Any? = null
}
