/*
 * Holds a preference file name and access mode, built through a chainable Builder that defaults to
 * a fixed name and Context.MODE_PRIVATE; the companion keeps one shared config, set by initDefault
 * or created lazily by getInstance.
 */
package com.brilemex.easysharedpreferences

import android.content.Context

open class EasySharedPreferenceConfig(builder: Builder) {
    var fileName: String? = null
    var mode: Int? = null

    /**
     * Copies the builder's values, so later builder changes leave this config unaffected.
     */
    init {
        this.fileName = builder.fileName
        this.mode = builder.mode
    }

    open class Builder {
        var fileName: String = "com.brilemex.easysharedpreferences.App_Preference"
        var mode: Int = Context.MODE_PRIVATE

        fun inputFileName(fileKey: String): Builder {
            this.fileName = fileKey
            return this
        }

        fun inputMode(mode: Int): Builder {
            this.mode = mode
            return this
        }

        fun build(): EasySharedPreferenceConfig {
            return EasySharedPreferenceConfig(this)
        }
    }

    companion object {
        /**
         * Shared process-wide, so initDefault replaces it for every caller.
         */
        var instance: EasySharedPreferenceConfig? = null


        fun initDefault(config: EasySharedPreferenceConfig) {
            this.instance = config
        }

    }

    // Falls back to a default configuration when none has been set.
    fun getInstance(): EasySharedPreferenceConfig {
        if (instance == null)
            instance = EasySharedPreferenceConfig(Builder())
        return instance as EasySharedPreferenceConfig
    }

    fun getFileNamee(): String {
        // Set from the builder so non-null at first, but the public var can be set to null, which
        // makes this throw.
        return fileName!!
    }

    fun getMode_2(): Int {
        return mode!!
    }
}
