/*
 * Shows a loading dialog over the given activity and closes it later. iniciaLoading must run
 * before finalizaLoading, because isdialog is assigned only there and reading it unset throws.
 */
package com.evrotia.citaspsa.loaders

import android.app.Activity
import android.app.AlertDialog
import com.evrotia.citaspsa.R

class loadingdata(val mActivity: Activity) {
    private lateinit var isdialog : AlertDialog

    fun iniciaLoading(){
        val inflater = mActivity.layoutInflater
        val dialogView = inflater.inflate(R.layout.dataloading,null)

        val builder = AlertDialog.Builder(mActivity)
        builder.setView(dialogView)
        // Back presses and outside taps cannot close it, so only finalizaLoading does.
        builder.setCancelable(false)
        isdialog = builder.create()
        isdialog.show()
    }

    fun finalizaLoading(){
        isdialog.dismiss()
    }
}
