/*
 * Wraps another iterator in one of three behaviours, chosen by which constructor ran. Mode 0 pairs
 * each element with a running position in an IndexedItem. Mode 1 drops the first count items of a
 * LimitedSequence, and mode 2 yields at most count of them. The index field is the position
 * counter in mode 0 and the remaining skip or take budget in modes 1 and 2.
 */
package app.collect

import sequence.LimitedSequence

class FlexIterator : Iterator<Any?> {
    @JvmField
    val mode: Int

    @JvmField
    val source: Iterator<Any?>

    @JvmField
    var index: Int = 0

    constructor(source: Iterator<Any?>) {
        this.mode = 0
        this.source = source
    }

    /**
     * In mode 1, index holds how many leading items still need dropping, and the skipping happens
     * lazily on the first hasNext or next call.
     */
    constructor(source: LimitedSequence) {
        this.mode = 1
        this.source = source.items.iterator()
        this.index = source.count
    }

    /**
     * The Byte parameter only tells this overload apart from the one above; here index is the
     * number of items still allowed out.
     */
    constructor(source: LimitedSequence, unused: Byte) {
        this.mode = 2
        this.index = source.count
        this.source = source.items.iterator()
    }

    override fun hasNext(): Boolean = when (mode) {
        0 -> source.hasNext()
        1 -> {
            // Draining the skip budget here keeps hasNext correct before any next call; for
            // example, count 2 over [a,b,c] discards a and b and then reports true for c.
            while (index > 0 && source.hasNext()) {
                source.next()
                index--
            }
            source.hasNext()
        }
        else -> index > 0 && source.hasNext()
    }

    override fun next(): Any? = when (mode) {
        0 -> {
            // Positions start at 0 because the item gets the value before the increment; once
            // index passes Int.MAX_VALUE it wraps negative and is caught below.
            val itemIndex = index++
            if (itemIndex < 0) {
                CollectionChecks.indexOverflow()
                throw NullPointerException()
            }
            val next = source.next()
            IndexedItem(itemIndex, next)
        }
        1 -> {
            while (index > 0 && source.hasNext()) {
                source.next()
                index--
            }
            source.next()
        }
        else -> if (index == 0) {
            throw NoSuchElementException()
        } else {
            index--
            source.next()
        }
    }
}
