/*
 * Declares an enum with exactly two constants, Export and Import.
 */
package com.belrivik.writingboard.ui.setting

enum class DialogType {
    Export,
    Import
}
