package com.garmerex.mine.viewmodel

import com.garmerex.mine.api.MineService
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * Sends a new WeChat id and reports progress through both the loading state and status.
 */
class EditWechatViewModel : BaseViewModel() {
    fun updateWechat(wechat: String) {
        disposables.add(rx(MineService.apiB.updateWechat(wechat), profileEditPipeline()))
    }
}
