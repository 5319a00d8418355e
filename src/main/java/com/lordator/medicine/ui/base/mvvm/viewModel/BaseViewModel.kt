/*
 * Base ViewModel holding a loading flag separate from any list state; views watch it through
 * observeLoading, bound to the owner's lifecycle.
 */
package com.lordator.medicine.ui.base.mvvm.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.binding.LogUtils

abstract class BaseViewModel : ViewModel()
{
    private val loadingState = MutableLiveData<Boolean>()


    open fun onInit() {}


    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun showLoading() {

        loadingState.setValue(true)
    }


    fun hideLoading() {

        loadingState.setValue(false)
    }


    fun observeLoading(owner : LifecycleOwner, observer : Observer<Boolean>) {

        loadingState.observe(owner, observer)
    }


    override fun onCleared() {
        super.onCleared()
        LogUtils.log("viewModelTag", "onCleared")
    }

}
