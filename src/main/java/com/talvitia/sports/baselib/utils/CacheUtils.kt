package com.talvitia.sports.baselib.utils

import android.annotation.SuppressLint

import java.io.File

object CacheUtils {
    private val HEX_DIGITS = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'A',
        'B',
        'C',
        'D',
        'E',
        'F'
    )

    @SuppressLint("DefaultLocale")
    private fun formatSize(size: Long): String {
        // Negative sizes, including the -1 that getDirSize returns for a missing or non-directory
        // path, are shown as "0.00K".
        return if (size < 0) {
            "0.00K"
        } else if (size < 1024) {
            String.format("%.2fB", size.toDouble())
        } else if (size < 1024 * 1024) {
            val kb: Double = size.toDouble() / 1024
            String.format("%.2fKB", kb)
        } else if (size < 1024 * 1024 * 1024) {
            val mb: Double = size.toDouble() / (1024 * 1024)
            String.format("%.2fMB", mb)
        } else {
            val gb: Double = size.toDouble() / (1024 * 1024 * 1024)
            String.format("%.2fGB", gb)
        }
    }

    /**
     * Return whether the string is null or white space.
     *
     * @param s The string.
     * @return `true`: yes<br></br> `false`: no
     */
    private fun isBlank(s: String?): Boolean {
        if (s == null) return true
        var i = 0
        val len: Int = s.length
        while (i < len) {
            if ((!Character.isWhitespace(s[i]))) {
                return false
            }
            ++i
        }
        return true
    }

    /**
     * Return whether the file is a directory.
     *
     * @param file The file.
     * @return `true`: yes<br></br> `false`: no
     */
    fun isDir(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    /**
     * Delete the directory.
     *
     * @param dir The directory.
     * @return `true`: success<br></br> `false`: fail
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir == null) return false
        // 目录不存在返回true
        if (!dir.exists()) return true
        // 不是目录返回false
        if (!dir.isDirectory) return false
        // 现在文件存在且是文件夹
        val files = dir.listFiles()
        // listFiles() returns null on an I/O error, which is treated like an empty directory.
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) return false
                } else if (file.isDirectory) {
                    // The first child that cannot be removed stops the walk and returns false, so
                    // the remaining entries are left in place.
                    if (!deleteDir(file)) return false
                }
            }
        }
        // The directory itself is deleted last because File.delete() fails on a directory that
        // still has entries.
        return dir.delete()
    }

    /**
     * Return the size of the directory.
     *
     * @param dir The directory.
     * @return the size of the directory
     */
    fun getDirSize(dir: File?): Long {
        // -1 marks a null, missing or non-directory argument, unlike 0, which is an empty
        // directory.
        if (!isDir(dir)) return -1
        var dirSize: Long = 0
        val files = dir!!.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isDirectory) {
                    dirSize += getDirSize(file)
                } else {
                    dirSize += file.length()
                }
            }
        }
        return dirSize
    }

    /**
     * Deletes everything inside the directory but keeps the directory itself. A missing directory
     * counts as cleared.
     */
    fun clearDir(dir: File?): Boolean {
        if (dir == null || !dir.exists()) return true
        if (!dir.isDirectory) return false
        var cleared = true
        dir.listFiles()?.forEach { file ->
            val removed = if (file.isDirectory) deleteDir(file) else file.delete()
            if (!removed) cleared = false
        }
        return cleared
    }

    /**
     * The size of everything inside the directory; 0 for a missing or non-directory argument.
     */
    fun getFolderSize(dir: File?): Long {
        val size = getDirSize(dir)
        return if (size < 0) 0 else size
    }

    fun deleteDir(filePath: String): Boolean {
        return deleteDir(getFileByPath(filePath))
    }

    fun getDirSize(dirPath: String): Long {
        return getDirSize(getFileByPath(dirPath))
    }

    fun getFileByPath(filePath: String): File? {
        // A blank path gives null, which deleteDir turns into false and getDirSize into -1.
        return if (isBlank(filePath)) null else File(filePath)
    }

    fun formatFileSize(size: Long): String {
        // The -1 from getDirSize gets the same text as other negative sizes.
        return if (size == -1L) {
            "0.00K"
        } else formatSize(size)

    }
}
