package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Hand-kept stand-in for Glide's generated factory: builds com.mp.common.glide.GlideRequests
 * (looked up by name so that this package compiles apart from com.mp.common).
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    try {
      // GlideRequests must expose a public constructor with exactly these four parameter types, in
      // this order.
      return (RequestManager) Class.forName("com.mp.common.glide.GlideRequests")
          .getConstructor(Glide.class, Lifecycle.class, RequestManagerTreeNode.class, Context.class)
          .newInstance(glide, lifecycle, treeNode, context);
    } catch (ReflectiveOperationException e) {
      // If the class or the constructor is missing, requests still work, but they come back as
      // plain RequestManager rather than GlideRequests.
      return new RequestManager(glide, lifecycle, treeNode, context);
    }
  }
}
