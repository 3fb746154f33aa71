/*
 * Wraps the activity's default ViewModel factory as a no-argument function, so ViewModelLazy in
 * IndexActivity.createViewModel can fetch it lazily.
 */
package com.solrifen.media.xgysnewone.ui.index

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
