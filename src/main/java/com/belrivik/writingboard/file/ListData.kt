package com.belrivik.writingboard.file

/**
 * Private to this file, so no other file can use it.
 */
private data class ListData(
    val index: Int,
    val string: String
)
