/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package com.pritera.haigou.viewmodel

import com.lorvinix.library.viewmodel.BaseViewModel

class HaiGouModel : BaseViewModel() {

}
