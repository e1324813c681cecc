// Stands in for a data store backed repository.
package repository

import kotlinx.coroutines.flow.Flow

class Snapshot(private val items: List<Any?>) {
	fun items() = items
}

class Store(private val data: Flow<Snapshot?>) {
	fun data() = data
}

class ItemRepository(data: Flow<Snapshot?>) {
	val store = Store(data)
}
