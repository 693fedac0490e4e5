package com.ralnerel.ralnerel_notification.ui.dialogs

import androidx.fragment.app.DialogFragment
import com.ralnerel.ralnerel_notification.GetCurrentContext

class DialogInitiation {

    fun displayLoader() {
        if (!isLoading) {
            val fm = GetCurrentContext.context!!.supportFragmentManager
            loadingFragment = FormLoaderDialog()

            // The commit is skipped only when the activity is both destroyed and finishing.
            // isLoading is set either way, so a later hideLoader still clears it.
            if (!((GetCurrentContext.context!!.isDestroyed) && GetCurrentContext.context!!.isFinishing)) {
                //If the context is still active, it will perform the fragment transaction
                fm.beginTransaction().also {
                    it.add(loadingFragment!!, "NotificationLoader")
                    it.commitAllowingStateLoss()
                }
            }
            isLoading = true
        }
    }

    fun hideLoader() {
        if ((GetCurrentContext.context!!.isDestroyed) && GetCurrentContext.context!!.isFinishing) {
            //If the activity is destroyed, don't try remove the dialog as it will throw an error;
            //the loader went with it, so the next displayLoader may show a new one
            isLoading = false
            return
        }

        if (isLoading) {
            loadingFragment?.dismissAllowingStateLoss()
            // An activity recreated meanwhile (a rotation) shows a restored copy of the loader.
            (GetCurrentContext.context!!.supportFragmentManager.findFragmentByTag("NotificationLoader") as? DialogFragment)?.dismissAllowingStateLoss()
            isLoading = false
            loadingFragment = null
        }
    }

    /**
     * State lives in the companion, so all instances share one loader and only one is added until
     * hideLoader runs.
     */
    companion object {
        var loadingFragment: DialogFragment? = null

        var isLoading: Boolean = false
    }
}
