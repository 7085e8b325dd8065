/*
 * Fetches one page of comments from MineService.apiSta and publishes the page's data list through
 * commentListLiveData. The request outcome is reported on the inherited status LiveData. Each call
 * adds its subscription to the inherited disposables collection.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.MyComment
import com.garmerex.mine.api.MineService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import java.util.ArrayList

class MyCommentViewModel : BaseViewModel() {

    val commentListLiveData = MutableLiveData<ArrayList<MyComment>>()


    /**
     * currentPage and pageSize are passed straight to the service and the view model keeps no
     * paging state, so the caller must track the page number and decide whether to append or
     * replace the posted list.
     */
    fun myComments(currentPage:Int,pageSize:Int){
        disposables.add(
                rx(
                        MineService.apiSta.myComments(currentPage,pageSize),
                        object : Pipeline<BaseBean<Page<MyComment>>>() {

                            override fun onSuccess(t: BaseBean<Page<MyComment>>) {
                                status.postValue(Status.SUCCESS)
                                // A success whose result is null still reports SUCCESS but posts
                                // nothing, so observers keep the previous list.
                                t.result?.run {
                                    commentListLiveData.postValue((data))
                                }
                            }

                            override fun onFail(t: BaseBean<Page<MyComment>>) {
                                status.postValue(Status.FAIL)
                                showFail(t.errorMsg)
                            }

                            // onFail receives a parsed response the server marked as failed and
                            // shows its errorMsg, while this branch receives a Throwable and shows
                            // only the generic network toast.
                            override fun onError(t: Throwable) {
                                status.postValue(Status.ERROR)
                                ToastUtil.showNewWorkError()
                            }
                        }))
    }





}
