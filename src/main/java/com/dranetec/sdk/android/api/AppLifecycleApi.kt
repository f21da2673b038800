/*
 * Connects the whole process's Android lifecycle to one SDK callback. subscribeToLifecycle wraps
 * the callback in an observer on ProcessLifecycleOwner, which maps each Lifecycle.Event to the
 * SDK's LifecycleEvent. unsubscribeFromLifecycle removes that observer. Both functions share the
 * file-level observer field, so calls through them leave at most one observer registered.
 */
package com.dranetec.sdk.android.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Holds the one registered observer so unsubscribe can remove it; a second subscribe removes the
 * earlier observer before it registers its own.
 */
private var observer: LifecycleEventObserver? = null

internal fun subscribeToLifecycle(
   eventCallback: (com.dranetec.sdk.android.types.LifecycleEvent) -> Unit,
   completionCallback: () -> Unit
) {
   val lifecycleObserver = LifecycleEventObserver { _, event ->
      val e = when (event) {
         Lifecycle.Event.ON_ANY -> com.dranetec.sdk.android.types.LifecycleEvent.OnAny
         Lifecycle.Event.ON_CREATE -> com.dranetec.sdk.android.types.LifecycleEvent.OnCreate
         Lifecycle.Event.ON_START -> com.dranetec.sdk.android.types.LifecycleEvent.OnStart
         Lifecycle.Event.ON_STOP -> com.dranetec.sdk.android.types.LifecycleEvent.OnStop
         Lifecycle.Event.ON_PAUSE -> com.dranetec.sdk.android.types.LifecycleEvent.OnPause
         Lifecycle.Event.ON_RESUME -> com.dranetec.sdk.android.types.LifecycleEvent.OnResume
         Lifecycle.Event.ON_DESTROY -> com.dranetec.sdk.android.types.LifecycleEvent.OnDestroy
      }
      eventCallback(e)
   }
   observer?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
   ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
   observer = lifecycleObserver
   // Completion is signalled only after the new observer is both added and stored.
   completionCallback()
}

internal fun unsubscribeFromLifecycle(completionCallback: () -> Unit) {
   observer?.let {
      ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
   }
   // Clearing the field makes a second unsubscribe a no-op that still calls completionCallback.
   observer = null
   completionCallback()
}
