/*
 * Holds state for a web page that shows an inbound supplies record. setSuppliesInfo should run
 * before onInit, because onInit reads suppliesId only once, into url.
 */
package com.lordator.medicine.ui.supplies.viewModel

import androidx.lifecycle.MutableLiveData
import app.binding.AppGlobals
import app.network.ApiClient
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

class SuppliesInWebViewModel : BaseViewModel() {

    val generateType = MutableLiveData<Int>(-1)

    var suppliesId: String? = null

    val loading = MutableLiveData(true)

    val title = MutableLiveData<String>()

    val url = MutableLiveData<String>()

    override fun onInit(){
        super.onInit()

        // A null suppliesId is formatted as the text null, so the query becomes id=null.
        url.value = String.format("%svue/app/materialWarehousing?projectId=%s&id=%s", ApiClient.webHost(), AppGlobals.UserSession.projectId, suppliesId)
    }

    fun setSuppliesInfo(id: String?, titleName: String?, type: Int){
        suppliesId = id
        //入库
        if (!titleName.isNullOrEmpty()){
            title.value = titleName
        }

        generateType.value = type
    }

    fun setLoadFinish(isLoadFinish: Boolean){
        // loading starts as true, and setLoadFinish(true) turns it to false.
        loading.value = !isLoadFinish
    }

}
