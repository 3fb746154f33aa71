package com.qunidayede.supportlibrary.core.view

import androidx.fragment.app.Fragment
import common.dialog.LoadingDialog

/**
 * Kotlin root of [BaseFragment]. Being Kotlin, it gets the view cache `_$_findCachedViewById(id)` /
 * `_$_clearFindViewByIdCache()` from the Kotlin Android Extensions plugin (Java screens call and
 * override it), and Kotlin callers may name the loading arguments (`showLoading(cancelable = true)`);
 * Java callers use the overloads or BaseFragment.showLoading$default.
 */
open class LoadingFragment : Fragment() {
    private var loadingDialog: LoadingDialog? = null

    /** The host screen's dialog, so that a screen and its fragments open and close one dialog. */
    open fun getLoadingDialog(): LoadingDialog =
        (activity as? BaseActivity)?.getLoadingDialog()
            ?: loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }

    @JvmOverloads
    open fun showLoading(message: String? = null, cancelable: Boolean = true) {
        // A detached fragment skips showing, since requireContext() below would throw.
        if (context == null) {
            return
        }
        getLoadingDialog().show(message, cancelable)
    }

    open fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }
}
