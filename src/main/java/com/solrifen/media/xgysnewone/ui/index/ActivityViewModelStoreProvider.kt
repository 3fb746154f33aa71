/*
 * Exposes the activity's ViewModelStore as a function, so ViewModelLazy scopes IndexViewModel to
 * IndexActivity.
 */
package com.solrifen.media.xgysnewone.ui.index

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
