package app.editor2

/** A tap on [item], shown at [position] of a list. */
interface ItemClickListener<T> {
    fun onClick(position: Int, item: T)
}
