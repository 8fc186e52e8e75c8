/*
 * Reads a named file from the application's assets into one string.
 */
package com.biz.dayao.util

import com.biz.dayao.MyApp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AssetsUtil {

    fun readJson(fileName: String): String {
        var value = ""
        try {
            val assetsManager = MyApp.application?.assets
            val inputStream = assetsManager?.open(fileName)
            val bf = BufferedReader(InputStreamReader(inputStream!!))
            do{
                val line = bf.readLine()?:break
                // Lines are joined with no separator, so line breaks are dropped.
                value += line
            }while (true)
            bf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return value
    }
}
