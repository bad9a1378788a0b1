package com.belrivik.writingboard.file

/**
 * One choice of ShareDialog: its position and its label.
 */
data class ListData(
    val id: Int,
    val content: String
)
