package com.britevan.skinavatar.ui.base

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable event that is delivered to observers only once per update.
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on each new value and cleared by the first observer that receives it.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        // Only the first observer to clear pending gets the value, so at most one observer is
        // notified for each update.
        super.observe(owner, object : Observer<T> {
            override fun onChanged(o: T?) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(o)
                }
            }
        })
    }

    override fun setValue(o: T?) {
        pending.set(true)
        super.setValue(o)
    }

    /**
     * Sends an update with no value, for events that only signal that something happened.
     */
    fun call() {
        this.setValue(null)
    }
}
