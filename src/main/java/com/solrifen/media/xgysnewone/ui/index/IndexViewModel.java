/*
 * A view model with no state whose onCreate hook from BaseViewModel does nothing.
 */
package com.solrifen.media.xgysnewone.ui.index;

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

public final class IndexViewModel extends BaseViewModel {
    @Override // com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
    public void onCreate() {
    }
}
