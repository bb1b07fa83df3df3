/*
 * Lays out RecyclerView items as a horizontal carousel on a fixed strip of slots spaced
 * itemSpacing apart, with the first slot centred at startOffset and every slot shifted left by
 * scrollOffset. onLayoutChildren must run first: it measures item 0 to size every slot, caches
 * slot rects and stores the recycler and state that scrollToPosition, smoothScrollToPosition and
 * animation frames reuse. fillItems recycles views whose slot has left the visible window and
 * attaches views for slots entering it, and transformItem scales, rotates and fades each one by
 * its distance from the start slot. When scrolling goes idle, snapToNearestItem animates
 * scrollOffset to a slot boundary, and the animation's end updates currentPosition. A position
 * restored from SaveState waits in pendingRestore until the next layout.
 */
package com.norvirex.android.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

class CarouselLayoutManager : LayoutManager() {
    /**
     * When true, scrolling is not clamped and fillItems looks at slots outside 0 until itemCount,
     * wrapping them onto adapter positions.
     */
    var circular = false
    var rotateItems = false
    var skipScale = false
    var fadeItems = false
    /**
     * Adapter index of the selected item, kept in 0 until itemCount by updateSelectedPosition;
     * before layout it also holds the target to restore.
     */
    var currentPosition = 0
    var actualPosition = 0
    var pendingRestore = false
    var infiniteScroll = false
    var itemWidth = 0
    var itemHeight = 0
    var startOffset = 0
    /**
     * Pixel shift applied to every slot; slot p is centred when scrollOffset equals p *
     * itemSpacing.
     */
    var scrollOffset = 0
    var itemRatio = 0.5f

    /**
     * Slot rects cached by layout position, and which of those positions currently have an
     * attached view, so fillItems never adds a position twice.
     */
    var itemRects = SparseArray<Rect>()
    var attachedItems = SparseBooleanArray()
    /**
     * Set only at the end of onLayoutChildren; callers check isInitialized before using them.
     */
    lateinit var recycler: Recycler
    lateinit var state: State
    var scrollAnimator: ValueAnimator? = null

    /**
     * Parcels only currentPosition.
     */
    class SaveState(var position: Int = 0) : Parcelable {

        constructor(parcel: Parcel) : this() {
            position = parcel.readInt()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel?, flags: Int) {
            dest?.writeInt(position)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Parcelable unmarshalling requires.
             */
            @JvmField
            val CREATOR = SaveStateCreator()
        }

        class SaveStateCreator : Parcelable.Creator<SaveState?> {
            override fun createFromParcel(source: Parcel): SaveState {
                return SaveState(source)
            }

            override fun newArray(size: Int): Array<SaveState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return infiniteScroll
    }

    /**
     * A finger scroll cancels any snap animation. Without circular mode the step is clamped:
     * scrollOffset 100 with dx -150 moves by -100, and returning -100 tells RecyclerView only part
     * was consumed. Forward scrolls append new views; backward ones prepend them.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler?, state: State?): Int {
        if (scrollAnimator != null && scrollAnimator!!.isRunning) {
            scrollAnimator?.cancel()
        }
        if (recycler == null || state == null) return 0

        var offset = dx
        if (!circular) {
            if (scrollOffset + dx < 0) {
                offset = -scrollOffset
            } else if (scrollOffset + dx > getMaxScrollOffset()) {
                offset = getMaxScrollOffset() - scrollOffset
            }
        }

        scrollOffset += offset
        fillItems(recycler, state, if (dx > 0) 2 else 1)
        return offset
    }

    /**
     * Out-of-range positions are ignored; before the first layout the target is stored and applied
     * in onLayoutChildren.
     */
    override fun scrollToPosition(position: Int) {
        if (position < 0 || position > itemCount - 1) {
            return
        }
        if (!this::recycler.isInitialized || !this::state.isInitialized) {
            pendingRestore = true
            currentPosition = position
            requestLayout()
            return
        }

        scrollOffset = getOffsetForPosition(position)
        fillItems(recycler, state, if (position > currentPosition) 2 else 1)
        updateSelectedPosition()
    }

    override fun onAdapterChanged(oldAdapter: Adapter<*>?, newAdapter: Adapter<*>?) {
        removeAllViews()
        scrollOffset = 0
        attachedItems.clear()
        itemRects.clear()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: State, position: Int) {
        // Ignored in circular mode and before the first layout.
        if (circular || !this::recycler.isInitialized || !this::state.isInitialized) return

        val newOffset = getOffsetForPosition(position)
        animateScrollTo(scrollOffset, newOffset)
    }

    /**
     * Rounds scrollOffset / spacing to the nearest slot, half rounding away from zero: spacing 100
     * and offset 250 give 3, offset -260 gives -3. Returns 0 when spacing is 0.
     */
    val nearestPosition: Int
        get() {
            val spacing = itemSpacing
            if (spacing == 0) return spacing

            var position = scrollOffset / spacing
            val extra = scrollOffset % spacing
            if (abs(extra) >= spacing * 0.5f) {
                if (extra >= 0) {
                    position++
                } else {
                    position--
                }
            }

            return position
        }

    /**
     * A null tag passes; any tag that is not an ItemTag throws, so item views must not carry tags
     * of their own.
     */
    fun castTag(tag: Any?): ItemTag? {
        if (tag == null) return null
        if (tag !is ItemTag) throw IllegalArgumentException("You should use the set tag with the position")

        return tag
    }

    /**
     * Same rounding as nearestPosition but with a strict comparison, so an exact half rounds
     * toward zero: offset 250 with spacing 100 snaps to 200.
     */
    fun snapToNearestItem() {
        if (itemSpacing == 0) return

        var position = (scrollOffset * 1f / itemSpacing).toInt()

        val extra = scrollOffset % itemSpacing.toFloat()
        if (Math.abs(extra) > itemSpacing * 0.5f) {
            if (extra > 0) {
                position++
            } else {
                position--
            }
        }

        val newOffset = position * itemSpacing
        animateScrollTo(scrollOffset, newOffset)
    }

    /**
     * Positions outside the cache, such as negative ones in circular mode or those past 100, get a
     * rect built on the fly and not stored: startOffset 40, spacing 100, position -1 gives left
     * -60.
     */
    fun getItemRect(position: Int): Rect {
        var rect = itemRects[position]
        if (rect == null) {
            rect = Rect()
            val leftOffset = startOffset + itemSpacing * position

            rect[leftOffset, 0, leftOffset + itemWidth] = itemHeight
        }

        return rect
    }

    override fun onLayoutChildren(recycler: Recycler?, state: State?) {
        if (state == null || recycler == null) return

        // An empty adapter or a pre-layout pass resets the offset and lays out nothing.
        if (state.itemCount <= 0 || state.isPreLayout) {
            scrollOffset = 0
            return
        }

        itemRects.clear()
        attachedItems.clear()

        val leftOffset: Int
        // Item 0 alone is measured, and its size is used for every slot.
        val view = recycler.getViewForPosition(0)
        addView(view)
        measureChildWithMargins(view, 0, 0)
        itemWidth = getDecoratedMeasuredWidth(view)
        itemHeight = getDecoratedMeasuredHeight(view)

        // Centres the first slot: inner width 1080 and item width 600 give 240.
        leftOffset = ((innerWidth - itemWidth) * 1f / 2).roundToInt()
        startOffset = leftOffset

        var offset = leftOffset
        var i = 0
        // Only the first 100 slots are cached.
        while (i < itemCount && i < 100) {

            var rect = itemRects[i]
            if (rect == null) {
                rect = Rect()
            }
            rect[offset, 0, offset + itemWidth] = itemHeight

            itemRects.put(i, rect)
            attachedItems.put(i, false)

            offset += itemSpacing
            i++
        }

        // Every view is scrapped here and re-added by fillItems below.
        detachAndScrapAttachedViews(recycler)

        // A pending target of 0 is not applied here, and its flag stays set.
        if (pendingRestore && currentPosition != 0) {
            pendingRestore = false
            scrollOffset = getOffsetForPosition(currentPosition)
            updateSelectedPosition()
        }

        fillItems(recycler, state, 2)

        this.recycler = recycler
        this.state = state
    }

    /**
     * Rotates by the slot centre's on-screen distance from the start slot's centre, relative to
     * the whole strip length itemCount * itemSpacing; a ratio of 0.25 gives 50 * 0.5 = 25 degrees,
     * negative on the right and positive on the left.
     */
    fun applyRotation(view: View, rect: Rect) {
        val position = (rect.left + rect.right - scrollOffset * 2) / 2f
        val positionCenter = startOffset + itemWidth / 2f
        val delta = (position - positionCenter) * 1f / (itemCount * itemSpacing)

        val rotation = -50 * sqrt(abs(delta)) * if (position > positionCenter) 1 else -1
        view.rotationY = rotation
    }

    /**
     * Scale and alpha both come from the slot's on-screen left edge relative to startOffset.
     */
    fun transformItem(view: View, rect: Rect) {
        val startX = rect.left - scrollOffset
        val startY = rect.top
        layoutDecorated(view, startX, startY, rect.right - scrollOffset, rect.bottom)


        if (!skipScale) {
            val scale = getScaleForOffset(rect.left - scrollOffset)
            view.scaleX = scale
            view.scaleY = scale
        }

        if (rotateItems) {
            applyRotation(view, rect)
        }

        if (fadeItems) {
            view.alpha = getAlphaForOffset(rect.left - scrollOffset)
        }
    }

    /**
     * Visibility is tested in strip coordinates, so the window runs from scrollOffset to
     * scrollOffset + innerWidth. Attached children are walked from last to first because removing
     * one shifts the indexes of later ones.
     */
    fun fillItems(recycler: Recycler, state: State, layoutDirection: Int) {
        if (state.isPreLayout) return

        val visibleRect = Rect(scrollOffset, 0, scrollOffset + innerWidth, innerHeight)
        var visible = false
        val count = childCount
        var position = 0
        for (i in count - 1 downTo 0) {
            val view = getChildAt(i) ?: break

            val tag = view.tag

            // The ItemTag holds the strip position, which in circular mode can be negative or past
            // itemCount; untagged views fall back to their adapter position.
            position = if (tag != null) {
                val t = castTag(view.tag)!!
                t.position
            } else {
                getPosition(view)
            }
            val itemRect = getItemRect(position)
            visible = Rect.intersects(visibleRect, itemRect)
            if (!visible) {
                removeAndRecycleView(view, recycler)
                attachedItems.delete(position)
            } else {
                transformItem(view, itemRect)
                attachedItems.put(position, true)
            }
        }

        // The search centers on nearestPosition, the item closest to the current offset.
        position = nearestPosition

        // Only 20 slots either side of the nearest one are checked, so anything visible further
        // out is not attached.
        val visibleRange = 20

        var startPosition = position - visibleRange
        var endPos = position + visibleRange

        if (!circular) {
            if (startPosition < 0) {
                startPosition = 0
            }
            if (endPos > itemCount) {
                endPos = itemCount
            }
        }

        for (i in startPosition until endPos) {
            val itemRect = getItemRect(i)
            visible = Rect.intersects(visibleRect, itemRect)

            if (visible && !attachedItems[i]) {
                // Maps a strip position onto the adapter: -1 with itemCount 5 gives -1 % 5 = -1,
                // then 4.
                var recyclerViewPosition = i % itemCount
                if (recyclerViewPosition < 0) {
                    recyclerViewPosition += itemCount
                }
                val view = recycler.getViewForPosition(recyclerViewPosition)
                // Throws if a recycled view carries a tag that is not an ItemTag.
                castTag(view.tag)
                view.tag = ItemTag(i)
                measureChildWithMargins(view, 0, 0)

                // Backward fills insert at index 0, forward fills append.
                if (layoutDirection == 1) {
                    addView(view, 0)
                } else {
                    addView(view)
                }

                transformItem(view, itemRect)
                attachedItems.put(i, true)
            }
        }
    }

    /**
     * The restored position is applied on the next onLayoutChildren.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        super.onRestoreInstanceState(parcelable)
        if (parcelable is SaveState) {
            pendingRestore = true
            currentPosition = parcelable.position
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SaveState(currentPosition)
    }

    /**
     * Integer division truncates toward zero before rounding, so offset 250 with spacing 100
     * selects 2. Negative offsets wrap: -300 with itemCount 5 gives -3 % 5 + 5 = 2.
     */
    fun updateSelectedPosition() {
        val spacing = itemSpacing
        if (spacing == 0) return

        currentPosition = (scrollOffset / spacing).toFloat().roundToInt()
        if (currentPosition < 0) {
            currentPosition = currentPosition % itemCount + itemCount
        }
        currentPosition = abs(currentPosition % itemCount)

        actualPosition = currentPosition
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            snapToNearestItem()
        }
    }

    /**
     * Runs for 500 ms with deceleration; each frame sets scrollOffset and refills. ValueAnimator
     * also calls onAnimationEnd after cancel, so a cancelled animation still updates the
     * selection.
     */
    fun animateScrollTo(oldValue: Int, newValue: Int) {
        if (scrollAnimator != null && scrollAnimator!!.isRunning) {
            scrollAnimator?.cancel()
        }

        val layoutDirection = if (oldValue < newValue) 2 else 1
        scrollAnimator = ValueAnimator.ofFloat(oldValue * 1f, newValue * 1f)

        scrollAnimator?.duration = 500.toLong()
        scrollAnimator?.interpolator = DecelerateInterpolator()
        scrollAnimator?.addUpdateListener { animation -> onScrollAnimationUpdate(this, layoutDirection, animation) }
        scrollAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onAnimationFinished(this@CarouselLayoutManager)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scrollAnimator?.start()
    }

    //Helper methods
    fun getMaxScrollOffset(): Int {
        return (itemCount - 1) * itemSpacing
    }

    /**
     * Item width 600 with ratio 0.5 gives 300, so neighbouring slots overlap by half.
     */
    val itemSpacing: Int
        get() = (itemWidth * itemRatio).roundToInt()

    fun getOffsetForPosition(position: Int): Int {
        return (position * itemSpacing).toFloat().roundToInt()
    }

    /**
     * Falls linearly from 1 at the start slot over startOffset + itemWidth / itemRatio pixels, and
     * drops to 0 below 0.3: startOffset 240 and item width 600 give 1440, so a left edge 720 px
     * away gives 0.5.
     */
    fun getAlphaForOffset(offset: Int): Float {
        var `val` = (1 - abs(offset - startOffset) * 1f / abs(startOffset + itemWidth / itemRatio)).toFloat()
        if (`val` < 0.3f) {
            `val` = 0f
        }
        if (`val` > 1f) {
            `val` = 1f
        }

        return `val`
    }

    /**
     * Same linear falloff as the alpha, clamped to 0..1 without the cutoff.
     */
    fun getScaleForOffset(offset: Int): Float {
        var `val` = (1 - abs(offset - startOffset) * 1f / abs(startOffset + itemWidth / itemRatio)).toFloat()
        if (`val` < 0f) {
            `val` = 0f
        }
        if (`val` > 1f) {
            `val` = 1f
        }

        return `val`
    }

    val innerWidth: Int
        get() = width - paddingLeft - paddingRight

    val innerHeight: Int
        get() = height - paddingTop - paddingBottom

    /**
     * Carries the strip position of a view; equality and hash use that position alone.
     */
    class ItemTag(var position: Int = 0) {

        override fun equals(obj: Any?): Boolean {
            if (this === obj) return true
            if (obj == null || obj !is ItemTag) return false

            return position == obj.position
        }

        override fun hashCode(): Int {
            return position
        }

        override fun toString(): String {
            return "TAG(pos=$position)"
        }
    }

    companion object {

        fun onAnimationFinished(manager: CarouselLayoutManager) {
            manager.updateSelectedPosition()
        }

        fun onScrollAnimationUpdate(manager: CarouselLayoutManager, layoutDirection: Int, animator: ValueAnimator) {
            // The animator's float offset is rounded back to whole pixels before refilling.
            manager.scrollOffset = ((animator.animatedValue as Float)).roundToInt()
            manager.fillItems(manager.recycler, manager.state, layoutDirection)
        }
    }
}
