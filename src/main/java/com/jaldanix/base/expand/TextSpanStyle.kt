/*
 * Holds the text to search for and optional span settings; a null setting leaves that property
 * unstyled.
 */
package com.jaldanix.base.expand

data class TextSpanStyle(
    var text: String,
    var fontSize: Int ?= null,
    var fontColor: Int ?= null,
    var typeface: Int ?= null,
    var backgroundColor: Int ?= null,
    var strikeThrough: Boolean?=null,
    var underline: Boolean ?= null,
    var subscript: Boolean ?= null,
    var superscript: Boolean ?= null,
    var link: LinkCallback ?= null,
)
