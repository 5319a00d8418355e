package com.lordator.medicine.ui.me.viewModel

import androidx.lifecycle.MutableLiveData

import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

/**
 * 文件描述：关于我们页视图模型
 */
class AboutUsViewModel : BaseViewModel() {
    // 客服热线
    val hotline = MutableLiveData<String>("400-000-0000")
    // 客服QQ
    val qqNumber = MutableLiveData<String>("1000000000")
}
