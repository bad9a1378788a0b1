/*
 * Tests the board's rules without starting the activity. A bare ViewModel covers saving and ending
 * edits, and the button composables and the hidden zones are set straight into the compose rule.
 * Their inputs live in snapshot state, so writing a new style or flag list recomposes the same
 * content. Every combination of the boolean flags is checked against the expected result, written
 * out as an expression.
 */
package com.belrivik.writingboard.board

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.main.ButtonClickHandler
import com.belrivik.writingboard.ui.main.TapDismissAction
import com.belrivik.writingboard.ui.main.nav.ButtonClickType
import com.belrivik.writingboard.ui.main.nav.HideStyle
import com.belrivik.writingboard.ui.main.nav.LayoutButton
import com.belrivik.writingboard.ui.main.nav.NavBarStyle
import com.belrivik.writingboard.ui.setting.data.SettingOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the board's jobs rest on: saving, ending an edit, and which buttons each style shows. */
@RunWith(AndroidJUnit4::class)
class BoardRulesTest {
    @get:Rule val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val set = SettingOption(context)

    @Test fun formatThenSaveAndTheTwoWaysToEndAnEdit() {
        val vm = WritingBoardViewModel()
        set.text("old")
        vm.focusRequestState(true)
        // With false as the last argument the store stays old; after Done it holds a b, the
        // newline turned into a space under the single-line default.
        vm.formatThenSave("a\nb", context, false)
        assertEquals("old", set.text())
        // Ending the edit by the tap path stops editing but saves nothing; the Done click after
        // editAction clears both editing flags and saves.
        TapDismissAction(vm::doneAction)(Offset.Zero)
        assertFalse(vm.textState.isEditing)
        assertEquals("old", set.text())
        vm.editAction(set, com.belrivik.writingboard.component.Feedback(View(context)))
        ButtonClickHandler(vm::doneAction, vm, {}, set, View(context))(ButtonClickType.Done)
        assertFalse(vm.textState.isEditing || vm.textState.editButtonState)
        assertEquals("a b", set.text())
        set.allowMultipleLines(true)
        vm.formatThenSave("c\nd", context, true)
        assertEquals("c\nd", set.text())
    }

    @Test fun eachStyleShowsItsButtonsByTheRules() {
        var style by mutableIntStateOf(1)
        var flags by mutableStateOf(List(4) { false })
        rule.setContent {
            val (editing, clean, byButton, edit) = flags
            if (style == 1) LayoutButton(editing, {}, clean, byButton, edit)
            else NavBarStyle(editing, {}, clean, byButton, edit, landscapeMode = style == 3)
        }
        // Style 1 is the layout buttons, style 2 the bottom bar and style 3 the side bar; each
        // list runs settings, edit, clean, done, in the order of the shown list below.
        val labels = mapOf(1 to listOf("Settings", "Edit", "Clean all texts", "Done"),
            2 to listOf("setting", "编辑", "清空", "确定"), 3 to listOf("setting", "Edit", "清空", "完成"))
        for (s in 1..3) for (bits in 0 until 16) {
            style = s
            // Bit i of bits becomes flag i, so the 16 values cover every combination; for example,
            // bits 5 sets editing and byButton.
            flags = List(4) { bits shr it and 1 == 1 }
            val (editing, clean, byButton, edit) = flags
            // Settings shows only while not editing. Edit shows when enabled and not already
            // pressed, and for style 1 not while editing. Clean shows while editing with the
            // setting on. Done shows while editing or after the edit button.
            val shown = listOf(!editing, edit && !byButton && (s != 1 || !editing), editing && clean, byButton || editing)
            for ((label, on) in labels.getValue(s).zip(shown)) {
                val node = rule.onNode(hasContentDescription(label) or hasText(label))
                if (on) node.assertExists("$s $flags $label") else node.assertDoesNotExist()
            }
        }
    }

    @Test fun hiddenZonesAnswerOnlyOnceTheirManualIsOff() {
        var opened = 0
        var edited = 0
        var flags by mutableStateOf(List(3) { false })
        rule.setContent {
            val (edit, offEditManual, offManual) = flags
            // propagateMinConstraints makes HideStyle fill the box, so the top and bottom taps
            // land on its zones.
            Box(Modifier.fillMaxSize(), propagateMinConstraints = true) {
                HideStyle({ opened++ }, { edited++ }, edit, offEditManual, offManual)
            }
        }
        for (bits in 0 until 8) {
            flags = List(3) { bits shr it and 1 == 1 }
            val (edit, offEditManual, offManual) = flags
            val before = opened to edited
            // Each count must rise by exactly one when its zone should answer, and stay the same
            // otherwise.
            rule.onRoot().performTouchInput { click(Offset(centerX, 10f)); click(Offset(centerX, bottom - 10f)) }
            rule.waitForIdle()
            assertEquals(before.first + (if (offManual) 1 else 0), opened)
            assertEquals(before.second + (if (edit && offEditManual) 1 else 0), edited)
        }
    }
}
