/*
 * Keeps a mutable list of VHModel items and drives a RecyclerView from it. Each item's view type
 * comes from its model's class simple name plus its layout id, onCreateViewHolder inflates that
 * layout, and VH binds and unbinds models as views are bound and recycled. The list operations
 * write each model's index into its position field and, unless isNotify is false, send the
 * matching notify call. When its RecyclerView detaches, the adapter unbinds every model that is
 * still bound.
 */
package com.jaldanix.base.recycler_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * VH模型、适配器
 */
class VHMAdapter<Model : VHModel>(
    data: List<Model>? = null,
) : RecyclerView.Adapter<VH<Model>>(), View.OnAttachStateChangeListener {
    /**
     * 引入Model模型
     */
    private var layoutInflater: LayoutInflater? = null
    private val models = mutableListOf<Model>()
    /**
     * Maps a view type to the last position reported with it, so onCreateViewHolder, which
     * receives only the type, can find a model whose layout to inflate.
     */
    private val typePositionCache = mutableMapOf<Int, Int>()
    /**
     * Last VHUnique reported for each position; isUpdated compares against it to notice that the
     * content at a position has changed.
     */
    private val positionAndVHUniqueCache = mutableMapOf<Int, VHUnique>()
    /**
     * Item count at the last cache check; a change in size clears both caches.
     */
    private var oldItemCount = 0

    private data class VHUnique(
        val clazz: String,
        val layoutResId: Int,
    ) {
        /**
         * Consistent with the generated equals: the same class name and layout id always give the
         * same sum, and so the same view type.
         */
        override fun hashCode(): Int = clazz.hashCode() + layoutResId
    }

    init {
        if (data != null) {
            // Positions are written into the incoming models before they are copied, so each model
            // starts with its own index.
            restPosition(data)
            models.addAll(data)
        }
        oldItemCount = models.size
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        val vhUnique = VHUnique(model.javaClass.simpleName, model.getLayoutId())
        // If the size or the content at this position changed since the last call, both caches are
        // dropped, so old type-to-position entries cannot point at a moved or removed item.
        if (isUpdated(position, vhUnique)) {
            typePositionCache.clear()
            positionAndVHUniqueCache.clear()
        }
        // Models with the same class simple name and layout share this type, so they also share
        // recycled holders.
        val type = abs(vhUnique.hashCode())
        typePositionCache[type] = position
        positionAndVHUniqueCache[position] = vhUnique
        return type
    }

    private fun isUpdated(
        position: Int,
        vhUnique: VHUnique,
    ): Boolean {
        val oldVHUnique = positionAndVHUniqueCache[position]
        if (oldItemCount != itemCount || oldVHUnique != vhUnique) {
            oldItemCount = itemCount
            return true
        }
        return false
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VH<Model> {
        this.layoutInflater = this.layoutInflater ?: LayoutInflater.from(parent.context)
        // Listens for the RecyclerView detaching, so bound models can be unbound when it leaves
        // the window.
        parent.addOnAttachStateChangeListener(this)
        // Needs getItemViewType to have recorded this type first; RecyclerView asks for the type
        // before it creates a holder. A type that was never recorded throws at the !!.
        return VH(
            this.layoutInflater!!.inflate(
                models[typePositionCache[viewType]!!].getLayoutId(),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        holder: VH<Model>,
        position: Int,
    ) {
        // VH.onBind unbinds whatever model the holder held before binding this one.
        holder.onBind(models[position])
    }

    override fun onViewRecycled(holder: VH<Model>) {
        super.onViewRecycled(holder)
        holder.onUnBind()
    }

    override fun onViewAttachedToWindow(v: View?) {
        if (v is RecyclerView) {
            v.addOnAttachStateChangeListener(this)
        }
    }

    override fun onViewDetachedFromWindow(v: View?) {
        // Unbinds only the models whose isBinding flag is set, which are the ones currently
        // attached to a holder.
        this@VHMAdapter.models
            .filter {
                it.isBinding
            }.forEach {
                it.onUnBind()
            }
        if (v is RecyclerView) {
            v.removeOnAttachStateChangeListener(this)
        }
    }

    /**
     * 操作集合
     */

    fun getAll(): List<Model> = models

    fun add(
        model: Model,
        isNotify: Boolean = true,
    ) {
        insertToLast(model, isNotify)
    }

    fun addAll(
        models: Iterable<Model>,
        isNotify: Boolean = true,
    ) {
        insertAll(models, isNotify = isNotify)
    }

    fun find(position: Int): Model? {
        if (position < 0 || position >= models.size) return null
        return models[position]
    }

    fun find(model: Model): Model? {
        models.forEach {
            // Matches by equals, so it returns the stored instance that equals the argument, or
            // null if there is none.
            if (model == it) return it
        }
        return null
    }

    fun insert(
        model: Model,
        position: Int,
        isNotify: Boolean = true,
    ): Boolean {
        val size = models.size
        // position may equal size, which appends; insertToLast depends on this.
        if (position < 0 || position > size) {
            return false
        }
        models.add(position, model)
        restPosition()
        if (isNotify) {
            notifyItemInserted(position)
        }
        return true
    }

    fun insertAll(
        models: Iterable<Model>,
        position: Int = -1,
        isNotify: Boolean = true,
    ): Boolean {
        // -1 means append. For example, with 3 items and 2 new models, the models go to indices 3
        // and 4 and the notification covers range (3, 2).
        val insertPosition = if (position == -1) this.models.size else position
        if (insertPosition < 0 || insertPosition > this.models.size) {
            return false
        }

        var size = 0

        // An empty iterable returns false and changes nothing.
        if (!models.iterator().hasNext()) {
            return false
        }
        models.forEachIndexed { index, model ->
            this.models.add(insertPosition + index, model)
            size++
        }
        restPosition()
        if (isNotify) {
            notifyItemRangeInserted(insertPosition, size)
        }
        return true
    }

    fun insertToFirst(
        model: Model,
        isNotify: Boolean = true,
    ): Boolean {
        return insert(model, 0, isNotify)
    }

    fun insertToLast(
        model: Model,
        isNotify: Boolean = true,
    ): Boolean {
        return insert(model, models.size, isNotify)
    }

    fun replace(
        model: Model,
        position: Int,
        isNotify: Boolean = true,
    ): Boolean {
        // Only existing indices, 0 through size-1, can be replaced.
        if (position < 0 || position > models.size - 1) {
            return false
        }
        models.removeAt(position)
        models.add(position, model)
        restPosition()
        if (isNotify) {
            notifyItemChanged(position)
        }
        return true
    }

    fun replaceRange(
        models: Iterable<Model>,
        startPosition: Int,
        isNotify: Boolean = true,
    ): Boolean {
        if (startPosition < 0 || startPosition > this.models.size - 1) {
            return false
        }
        var size = 0
        if (!models.iterator().hasNext()) {
            return false
        }
        // Overwrites consecutive items, one for each element, starting at startPosition.
        models.forEachIndexed { index, model ->
            this.models.removeAt(startPosition + index)
            this.models.add(startPosition + index, model)
            size++
        }
        restPosition()
        if (isNotify) {
            notifyItemRangeChanged(startPosition, size)
        }
        return true
    }

    fun replaceAll(
        models: Iterable<Model>,
        isNotify: Boolean = true,
    ) {
        this.models.clear()
        this.models.addAll(models)
        restPosition()
        if (isNotify) {
            notifyDataSetChanged()
        }
    }

    fun remove(
        position: Int,
        isNotify: Boolean = true,
    ): Boolean {
        val size = models.size
        if (position < 0 || position >= size) {
            return false
        }
        models.removeAt(position)
        restPosition()
        if (isNotify) {
            notifyItemRemoved(position)
        }
        return true
    }

    fun removeFirst(isNotify: Boolean = true): Boolean {
        return remove(0, isNotify)
    }

    fun removeLast(isNotify: Boolean = true): Boolean {
        // On an empty list this asks for index -1, which remove rejects by returning false.
        return remove(models.size - 1, isNotify)
    }

    fun removeRange(
        start: Int,
        end: Int,
        isNotify: Boolean = true,
    ): Boolean {
        if (start < 0 || end > models.size || start > end) {
            return false
        }
        // end is exclusive. Removing from end-1 downward keeps the indices still to be removed
        // from shifting. For example, start 1 and end 4 remove indices 3, 2 and 1 and notify range
        // (1, 3); start == end removes nothing.
        var position = end - 1
        repeat(end - start) {
            models.removeAt(position--)
        }
        restPosition()
        if (isNotify) {
            notifyItemRangeRemoved(start, end - start)
        }
        return true
    }

    fun removeAll(isNotify: Boolean = true) {
        models.clear()
        restPosition()
        if (isNotify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Writes each model's list index into its position field; when data is given, that list is
     * numbered instead of models.
     */
    private fun restPosition(data: List<Model>? = null) {
        (data ?: models).forEachIndexed { index, model ->
            if (index != model.position.get()) {
                model.position.set(index)
            }
        }
    }
}
