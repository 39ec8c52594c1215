/*
 * Reads the key and value straight from the map's arrays at a fixed index, so the entry reflects
 * later writes to that position and setValue writes back into the map.
 */
package app.collections.map

/**
 * Live view of the entry stored at [index] of [map].
 */
class MapEntry(val map: MapStore, val index: Int) : MutableMap.MutableEntry<Any?, Any?> {

    /**
     * Equals any Map.Entry with an equal key and value, whatever its class, which matches the
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Map.Entry<*, *>) {
            if (other.key == key && other.value == value) {
                return true
            }
        }
        return false
    }

    override val key: Any?
        get() = map.keysArray[index]

    override val value: Any?
        get() = map.valuesArray!![index]

    /**
     * Returns the key hash XOR the value hash, with null counted as 0. For example, a key hash of
     * 5 and a null value give 5.
     */
    override fun hashCode(): Int {
        val key = key
        val i = key?.hashCode() ?: 0
        val value = value
        return i xor (value?.hashCode() ?: 0)
    }

    override fun setValue(newValue: Any?): Any? {
        val map = this.map
        map.checkIsMutable()
        var values = map.valuesArray
        // The values array is created lazily at the keys array's size, so any index that is valid
        // for keys is also valid for values.
        if (values == null) {
            val length = map.keysArray.size
            if (length < 0) {
                throw IllegalArgumentException("capacity must be non-negative.")
            }
            values = arrayOfNulls<Any>(length)
            map.valuesArray = values
        }
        val oldValue = values[index]
        values[index] = newValue
        return oldValue
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
