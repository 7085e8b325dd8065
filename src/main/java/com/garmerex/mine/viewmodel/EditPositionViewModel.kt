package com.garmerex.mine.viewmodel

import com.garmerex.mine.api.MineService
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * Sends a new position description and reports progress through both the loading state and status.
 */
class EditPositionViewModel : BaseViewModel() {
    fun updatePositionDesc(positionDesc: String) {
        disposables.add(rx(MineService.apiB.updatePositionDesc(positionDesc), profileEditPipeline()))
    }
}
