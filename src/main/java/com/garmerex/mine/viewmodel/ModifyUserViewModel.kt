package com.garmerex.mine.viewmodel

import com.garmerex.mine.api.MineService
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * Sends a new nickname as a query parameter and reports progress through both the loading state and status.
 */
class ModifyUserViewModel : BaseViewModel() {
    fun setUpDateNickname(nickName: String) {
        disposables.add(rx(
            MineService.apiB.updateNickName(mapOf<String, Any>("nickName" to nickName)),
            profileEditPipeline()
        ))
    }
}
