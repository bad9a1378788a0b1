/*
 * Wraps one private SharedPreferences file named settings, with a getter and a setter for each
 * option. Every read goes to the store and falls back to a fixed default when the key is absent.
 * Setters use apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a getter called right after a setter already sees the new value. An instance
 * holds nothing but the store, so several can exist at once, as the theme and the tests create
 * them, and all of them read the same values.
 */
package com.belrivik.writingboard.ui.setting.data

import android.content.Context
import android.content.SharedPreferences

/**
 * The stored settings. Each getter reads the store anew; each setter writes it at once. The ints
 * are indexes into the choices that the setting items list.
 */
class SettingOption(context: Context) {
    /** The store itself, for those that follow its changes, as the widgets do. */
    val store: SharedPreferences =
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * The type of the default chooses the overload and so the typed getter; a key must be read as
     * the type it was written with.
     */
    private fun read(key: String, default: Boolean) = store.getBoolean(key, default)
    private fun read(key: String, default: Int) = store.getInt(key, default)
    /**
     * Each write opens its own editor, so two setters in a row make two separate apply calls.
     */
    private fun write(key: String, value: Boolean) = store.edit().putBoolean(key, value).apply()
    private fun write(key: String, value: Int) = store.edit().putInt(key, value).apply()

    fun editButton() = read("edit_button", false)
    fun editButton(value: Boolean) = write("edit_button", value)

    /** 0 hide, 1 default, 2 bottom bar */
    fun buttonStyle() = read("button_style", 1)
    fun buttonStyle(value: Int) = write("button_style", value)

    fun alwaysVisibleText() = read("always_visible_text", false)
    fun alwaysVisibleText(value: Boolean) = write("always_visible_text", value)

    fun cleanAllText() = read("clean_all_text", false)
    fun cleanAllText(value: Boolean) = write("clean_all_text", value)

    /** 0 disable, 1 default, 2 more */
    fun vibrate() = read("vibrate_settings", 1)
    fun vibrate(value: Int) = write("vibrate_settings", value)

    fun allowMultipleLines() = read("allow_multiple_lines", false)
    fun allowMultipleLines(value: Boolean) = write("allow_multiple_lines", value)

    fun disableAutoSave() = read("disable_auto_save", false)
    fun disableAutoSave(value: Boolean) = write("disable_auto_save", value)

    /** 0 small, 1 medium, 2 large */
    fun fontSize() = read("font_size", 1)
    fun fontSize(value: Int) = write("font_size", value)

    /** 0 thin, 1 normal, 2 thick */
    fun fontWeight() = read("font_weight", 1)
    fun fontWeight(value: Int) = write("font_weight", value)

    /** 0 monospace, 1 default, 2 serif, 3 cursive */
    fun fontStyle() = read("font_style", 1)
    fun fontStyle(value: Int) = write("font_style", value)

    fun italics() = read("italics", false)
    fun italics(value: Boolean) = write("italics", value)

    /** 0 light colour, 1 default, 2 distinct */
    fun theme() = read("theme", 1)
    fun theme(value: Int) = write("theme", value)

    /** Whether the hidden style's manual for the settings zone, or for the edit zone, was dismissed. */
    fun offButtonManual() = read("off_button_manual", false)
    fun offButtonManual(value: Boolean) = write("off_button_manual", value)
    fun offEditButtonManual() = read("off_editButton_manual", false)
    fun offEditButtonManual(value: Boolean) = write("off_editButton_manual", value)

    /** The board's saved text, which the widgets show too. */
    fun text(): String = store.getString("text", "") ?: ""
    fun text(value: String) = store.edit().putString("text", value).apply()
}
