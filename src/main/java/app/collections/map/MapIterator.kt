/*
 * Walks a MapStore by position through BaseMapIterator's index and lastReturned, returning a
 * MapEntry view, the key or the value depending on kind. Construction and each next call end in
 * skipRemoved, so index rests on a present position or on length, which is what hasNext tests.
 * lastReturned starts at -1, so remove fails until next has run; after that, remove deletes that
 * position through the store.
 */
package app.collections.map

import app.flow.internal.SlotBase
import java.util.NoSuchElementException

/**
 * Iterates the live entries (kind 0), keys (kind 1) or values (other kinds) of a [MapStore].
 */
class MapIterator(map: MapStore, val kind: Int) : BaseMapIterator(), MutableIterator<Any?> {

    init {
        this.map = map
        lastReturned = -1
        skipRemoved()
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> {
                // Each branch reads index, throws at length, records the position in lastReturned
                // and then skips ahead. For example, with positions 1 and 2 removed, a call at
                // index 0 returns position 0 and leaves index at 3.
                val index = this.index
                val map = this.map as MapStore
                if (index >= map.length) {
                    throw NoSuchElementException()
                }
                this.index = index + 1
                lastReturned = index
                // The entry is a live view of this position, not a snapshot of its key and value.
                val entry = MapEntry(map, index)
                skipRemoved()
                entry
            }

            1 -> {
                val index = this.index
                val map = this.map as MapStore
                if (index >= map.length) {
                    throw NoSuchElementException()
                }
                this.index = index + 1
                lastReturned = index
                val key = map.keysArray[index]
                skipRemoved()
                key
            }

            else -> {
                val index = this.index
                val map = this.map as MapStore
                if (index >= map.length) {
                    throw NoSuchElementException()
                }
                this.index = index + 1
                lastReturned = index
                // The values array is read with !!, so this kind requires the store's values array
                // to exist.
                val values = map.valuesArray!!
                val value = values[lastReturned]
                skipRemoved()
                value
            }
        }
    }

    // Iterators never allocate slots.
    override fun createSlots(): Array<SlotBase?> {
        throw UnsupportedOperationException()
    }

    override fun createSlot(): SlotBase {
        throw UnsupportedOperationException()
    }
}
