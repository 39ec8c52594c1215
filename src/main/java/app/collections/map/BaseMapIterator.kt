/*
 * Shares one map field between two uses: a slot allocator guarded by this object's monitor, and
 * position-based iteration over a MapStore. acquire keeps an Array<SlotBase?> in map, doubles it
 * when full and hands out slots round-robin from lastReturned, counting them in index, while
 * release lowers that count and resumes the continuations the slot gives back. skipRemoved,
 * hasNext and remove instead cast map to MapStore, treating index as the next position and
 * lastReturned as the last position returned, with -1 meaning none. The same fields mean different
 * things in each use, so the two groups of methods are not mixed on one instance.
 */
package app.collections.map

import app.flow.internal.SlotBase
import java.io.Serializable

abstract class BaseMapIterator {

    var map: Serializable? = null

    var index = 0

    var lastReturned = 0

    fun acquire(): SlotBase {
        synchronized(this) {
            // 1. 获取当前slots数组
            var slots = map as Array<SlotBase?>?

            // 2. 如果slots数组为空，则创建一个新的数组
            if (slots == null) {
                slots = createSlots()
                map = slots
            } else if (index >= slots.size) {
                // 3. 如果需要的槽位数大于数组大小，则扩容
                slots = slots.copyOf(slots.size * 2)
                map = slots
            }

            // 4. 遍历slots数组，寻找一个可用的槽位
            var slotIndex = lastReturned
            var slot: SlotBase
            // Scans in a circle starting at lastReturned and creates a slot for any empty position
            // it passes, until some slot's offer accepts this owner.
            while (true) {
                slot = slots!![slotIndex] ?: run {
                    // 5. 如果找到的槽位为空，则创建一个新槽位并插入到数组中
                    val newSlot = createSlot()
                    slots[slotIndex] = newSlot
                    newSlot
                }

                // The index has already moved past the chosen slot when it is stored, so the next
                // search starts at the following slot. For example, with size 4 and the slot at 3
                // taken, lastReturned becomes 0.
                if (++slotIndex >= slots.size) {
                    slotIndex = 0
                }

                // 6. 尝试将当前槽位标记为占用，如果成功则退出循环，返回槽位对象
                if (slot.offer(this)) {
                    lastReturned = slotIndex
                    index += 1
                    return slot
                }
            }
        }
    }

    fun release(slot: SlotBase) {
        // 6. 释放槽位并返回队列中的下一个继续执行的协程
        val toResume = synchronized(this) {
            index--
            if (index == 0) {
                lastReturned = 0
            }

            slot.getSlots(this)
        }

        for (continuation in toResume) {
            // 7. 依次继续执行协程
            if (continuation != null) {
                continuation.resumeWith(Result.success(Unit))
            }
        }
    }

    abstract fun createSlots(): Array<SlotBase?>

    abstract fun createSlot(): SlotBase

    fun skipRemoved() {
        // Moves past every position whose presenceArray value is negative, which this code treats
        // as removed, and stops at length.
        while (index < (map as MapStore).length && (map as MapStore).presenceArray[index] < 0) {
            index++
        }
    }

    open fun hasNext(): Boolean {
        return index < (map as MapStore?)!!.length

    }

    open fun remove() {
        val obj = map as MapStore?
        if (lastReturned == -1) {
            throw IllegalStateException("Call next() before removing element from the iterator.")
        }

        obj!!.checkIsMutable()
        obj.removeEntryAt(lastReturned)
        lastReturned = -1
    }

}
