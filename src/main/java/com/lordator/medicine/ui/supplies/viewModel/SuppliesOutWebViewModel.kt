/*
 * Holds state for a web page that lists supplies waiting to be recycled. As in the inbound model,
 * onInit reads suppliesId only once, into url, so setSuppliesInfo must run first to put a real id
 * in the query.
 */
package com.lordator.medicine.ui.supplies.viewModel

import androidx.lifecycle.MutableLiveData
import app.binding.AppGlobals
import app.network.ApiClient
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

class SuppliesOutWebViewModel : BaseViewModel() {

    var suppliesId: String? = null

    val loading = MutableLiveData(true)

    val title = MutableLiveData<String>()

    val url = MutableLiveData<String>()

    var houseName: String? = null

    var drugName: String? = null

    var drugSize = 0

    override fun onInit(){
        super.onInit()

        // Example: with suppliesId null, the query ends in id=null.
        url.value = String.format("%svue/app/materialTobeRecycled?projectId=%s&id=%s", ApiClient.webHost(), AppGlobals.UserSession.projectId, suppliesId)
    }

    fun setSuppliesInfo(id: String?, titleName: String?, houseName: String?, drugName: String?, drugSize: Int){
        suppliesId = id
        // An empty or null title leaves the previous title value in place, while the house, drug
        // name and size are stored as given.
        if (!titleName.isNullOrEmpty()){
            title.value = titleName
        }
        this.houseName = houseName;
        this.drugName = drugName
        this.drugSize = drugSize

    }

    fun setLoadFinish(isLoadFinish: Boolean){
        loading.value = !isLoadFinish
    }

}
