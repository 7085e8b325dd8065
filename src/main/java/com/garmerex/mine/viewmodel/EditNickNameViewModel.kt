package com.garmerex.mine.viewmodel

import com.garmerex.mine.api.MineService
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * Sends a new nickname and reports progress through both the loading state and status.
 */
class EditNickNameViewModel : BaseViewModel() {
    fun updateNickName(nickName: String) {
        disposables.add(rx(MineService.apiB.updateNickName(nickName), profileEditPipeline()))
    }
}
