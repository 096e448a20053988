/*
 * Builds a view intent for a file through FileProvider, typed with the MIME constant and granting
 * read access to the content URI; withNewTask adds the new-task flag when asked.
 */
package com.talvitia.sports.baselib.utils

import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import app.constants.Constants

import java.io.File

object FileIntents {

    // *****************************带有FileProvider的方法***************************************
    /**
     * 通过FileProvider打开文件的intent
     */
    fun getInstallIntent(file: File?, authority: String, newTask: Boolean): Intent? {
        if (file == null) return null
        val intent = Intent(Intent.ACTION_VIEW)
        val type = Constants.apkMimeType
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        val uri: Uri = FileProvider.getUriForFile(AppUtils.getContext(), authority, file)
        intent.setDataAndType(uri, type)
        return withNewTask(intent, newTask)
    }

    private fun withNewTask(intent: Intent, newTask: Boolean): Intent {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }
}
