/*
 * Supplies a new, empty fragment list for MovieDescFragment's lazy fragments property.
 */
package com.solrifen.media.xgysnewone.ui.movie

import androidx.fragment.app.Fragment

object FragmentListSupplier:()->ArrayList<Fragment>{
    override fun invoke(): ArrayList<Fragment> {
        return arrayListOf()
    }

}
