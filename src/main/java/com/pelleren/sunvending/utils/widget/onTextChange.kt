/*
 * A callback interface that reports a new text length.
 */
package com.pelleren.sunvending.utils.widget

interface onTextChange{
        fun textChange(length : Int)
    }
