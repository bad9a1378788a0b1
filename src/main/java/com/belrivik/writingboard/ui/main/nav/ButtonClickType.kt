/*
 * Defines four fixed button click kinds, with no data or behavior attached.
 */
package com.belrivik.writingboard.ui.main.nav

enum class ButtonClickType {
    Done,
    Clean,
    Setting,
    Edit
}
