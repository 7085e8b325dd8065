/*
 * View model with no state or behaviour beyond BaseViewModel.
 */
package com.garmerex.mine.viewmodel;

import com.lorvinix.library.viewmodel.BaseViewModel;

public class ModifyActivityViewModel extends BaseViewModel {
}
