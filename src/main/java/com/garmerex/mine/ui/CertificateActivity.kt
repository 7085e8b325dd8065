/*
 * Screen titled from R.string.certificate_info that shows ActivityCertificateBinding with
 * MyCommentViewModel and reads a user id from the Intent that opened it.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityCertificateBinding
import com.garmerex.mine.viewmodel.MyCommentViewModel
import com.lorvinix.library.base.BaseTitleViewModelActivity

class CertificateActivity : BaseTitleViewModelActivity<ActivityCertificateBinding, MyCommentViewModel>() {

    companion object {
        /**
         * This starts the screen rather than returning an instance; the id travels under
         * key_user_id, the same key onCreate reads back.
         */
        fun getInstance(context: Context, userId: String) {
            val intent = Intent(context, CertificateActivity::class.java)
            intent.putExtra("key_user_id", userId)
            context.startActivity(intent)
        }
    }

    var userid: String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the activity is started without the key_user_id extra.
        userid = intent.getStringExtra("key_user_id")
    }

    override fun initTitle(): String = getString(R.string.certificate_info)

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityCertificateBinding = ActivityCertificateBinding.inflate(inflater, parent, false)

    override fun setObserver() {
        super.setObserver()
    }

    override fun getVmClass(): Class<MyCommentViewModel> = MyCommentViewModel::class.java
}
