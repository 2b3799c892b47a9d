package app.viewmodel

import com.dorvetor.videomaker.model.AnimItem

/**
 * What the animated-effect picker (CustomAnimEffectFragment and its handlers) asks of the editor's
 * view model: the chosen animations, in play order, and the loading and selection state.
 */
interface EffectViewModel {
    fun getAnimItems(): ArrayList<AnimItem>
    fun addAnimCustom(newAnimItem: AnimItem, callback: (Boolean) -> Unit)
    fun removeAnimCustom(animItem: AnimItem)
    fun sortListCustomAnim(items: ArrayList<AnimItem>)
    fun showLoading()
    fun resetState()
    fun clearSelection()
}
