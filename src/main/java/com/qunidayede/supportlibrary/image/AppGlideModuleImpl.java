package com.qunidayede.supportlibrary.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** Makes Glide's annotation processor generate GlideApp, GlideRequests and GlideRequest here. */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Skips scanning the manifest for GlideModule entries. Modules must be registered through
        // annotations.
        return false;
    }
}
