/*
 * Returns the ViewModel stored under a key in a ViewModelStore. It creates one through the factory
 * when the stored entry is missing or belongs to another class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import p1.d_2
import kotlin.reflect.KClass

class ViewModelHelper(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val extras: CreationExtras,
) {
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        var viewModel: ViewModel? = store.a[key]
        return if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            viewModel as T
        } else {
            val mutableExtras = MutableCreationExtras(extras)
            mutableExtras[d_2.a] = key
            // Tries the KClass create overload first, then the Class overload with extras, then
            // the one without extras. It moves on only on AbstractMethodError.
            viewModel = try {
                factory.create(modelClass, mutableExtras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, mutableExtras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }
            // The new model replaces any entry under key, and j() is called on the replaced one.
            val oldViewModel = store.a.put(key, viewModel)
            oldViewModel?.j()
            @Suppress("UNCHECKED_CAST")
            viewModel as T
        }
    }
}
