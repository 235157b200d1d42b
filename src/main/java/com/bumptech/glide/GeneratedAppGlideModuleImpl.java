package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * Hand-kept stand-in for the class Glide's annotation processor generates for the app
 * (no AppGlideModule options are used; it only installs the GlideRequests factory of
 * com.mp.common.glide.GlideApp).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

  /**
   * Context is unused. The constructor takes it because Glide looks up a Context constructor by
   * reflection.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // With manifest parsing off, modules declared in the manifest are ignored and only this module
    // applies.
    return false;
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // Empty, because manifest parsing is off and there is nothing to exclude.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
