/*
 * Builds the settings screen as one LazyColumn in a fixed order: titles, export and import, theme
 * and button options, font options, keyboard options, other features and about, with a scrollbar
 * drawn from the same list state. One SettingOption, one card color set and one clickAction state
 * are handed to the cards. A card that changes something sets the flag, and this function's next
 * composition plays a tick or click sound and clears it.
 */
package com.belrivik.writingboard.ui.setting

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.belrivik.writingboard.R
import com.belrivik.writingboard.component.Feedback
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.component.drawVerticalScrollbar
import com.belrivik.writingboard.ui.setting.card.SwitchCardLayout
import com.belrivik.writingboard.ui.setting.data.SettingOption
import com.belrivik.writingboard.ui.theme.ThemeColor
import com.belrivik.writingboard.ui.theme.themeColor

/**
 * Scrollable list of setting cards. Cards that change a setting report it through a shared
 * callback, so feedback is played in one place.
 */
@Composable
fun SettingFunctionList(
    state: LazyListState,
    navController: NavController,
    context: Context,
    view: View,
    dialogType: (DialogType) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: WritingBoardViewModel = viewModel()
) {
    // Built again on each recomposition, so getters such as cleanAllText() are read anew every
    // time the list recomposes.
    val option = SettingOption(context)
    // One color set is shared by every card that takes colors.
    val colors = CardDefaults.cardColors(themeColor(ThemeColor.CardColor))
    // One-shot flag: card callbacks set it to true, and the next composition plays feedback once
    // and clears it.
    val clickActionState = remember {
        mutableStateOf(false)
    }
    // A delegated local: reads and writes go to clickActionState, the same object handed to the
    // cards, so their writes and this check meet in one state.
    var clickAction by clickActionState
    // Gives vibration or click sound feedback once a setting has been changed
    if (clickAction) {
        // A vibrate() value of 2 selects the haptic tick. Any other value, including unexpected
        // ones, falls back to the click sound.
        if (option.vibrate() == 2) {
            Feedback(view).createOneTick()
        } else {
            // Feedback is built on the view passed in by the caller, not on LocalView.
            Feedback(view).createClickSound()
        }
        // Cleared during composition so the feedback does not replay on later recompositions. The
        // write causes one more recomposition, in which the flag is false and nothing plays.
        clickAction = false
    }
    // drawVerticalScrollbar reads the same state the list scrolls with, so the bar tracks this
    // list.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .drawVerticalScrollbar(state),
        state = state
    ) {
        // Thin 1dp leading item placed before the first card.
        item {
            // The caller's modifier is reused for this spacer and the title items as well as the
            // LazyColumn, so whatever it carries applies to each of them.
            Spacer(modifier.height(1.dp))
        }

        item {
            // Items invoked with (this) receive the LazyItemScope; those called with () or run {
            // invoke() } take no scope.
            com.belrivik.writingboard.ui.setting.TitleItem(modifier)(this)
        }

        item {
            QuickFunctionTitle(modifier)(this)
        }

        item {
            // Export and import are not given the shared flag; they report through dialogType
            // only.
            ExportCardItem(dialogType, colors)(this)
        }

        item {
            ImportCardItem(dialogType, colors)(this)
        }

        TitleItem(modifier)

        item {
            // Cards get the MutableState itself, not the delegated var, so their callbacks can set
            // its value.
            ThemeItem(
                option,
                colors,
                clickAction = clickActionState
            )(this)
        }

        item {
            ButtonStyleItem(
                option,
                colors,
                clickAction = clickActionState
            )(this)
        }

        item {
            EditButtonItem(
                option,
                colors,
                clickAction = clickActionState
            )(this)
        }

        // The new value is stored before the flag is set. The recomposition caused by the flag
        // then reads the updated value back through option.cleanAllText().
        item {
            SwitchCardLayout(
                title = stringResource(R.string.clean_all_texts_button),
                checked = option.cleanAllText(),
                onCheckedChange = { value ->
                    option.cleanAllText(value)
                    clickAction = true
                },
                colors = colors
            )
        }

        item {
            SpacerItem(modifier).run { invoke() }
        }

        // FontSizeItem through ItalicsItem, like TitleItem above, are called in the LazyColumn
        // builder scope, not inside item {}. That scope is not composable, so any rows they show
        // come from items they add themselves.
        FontSizeItem(
            option,
            colors,
            clickAction = clickActionState
        )

        FontWeightItem(
            option,
            colors,
            clickAction = clickActionState
        )

        FontStyleItem(
            option,
            colors,
            clickAction = clickActionState,
            context = context
        )

        ItalicsItem(
            option,
            colors,
            clickAction = clickActionState
        )

        item {
            KeyboardTextsActionTitle(modifier).run { invoke() }
        }

        item {
            AllowMultipleLinesItem(
                option,
                colors,
                clickAction = clickActionState
            ).run { invoke() }
        }

        item {
            DisableAutoSaveItem(
                option,
                colors,
                clickAction = clickActionState
            ).run { invoke() }
        }

        item {
            OthersTitle(modifier).run { invoke() }
        }

        item {
            VibrateItem(
                option,
                colors,
                clickAction = clickActionState
            ).run { invoke() }
        }

        item {
            // viewModel defaults to viewModel(), the instance held by the current
            // ViewModelStoreOwner; the card reads its resultOfQST after asking for the tile.
            QsTileCardItem(
                colors,
                viewModel,
                clickAction = clickActionState
            )()
        }

        item {
            // WidgetCardItem gets the context parameter rather than LocalContext, as the rest of
            // the list does.
            WidgetCardItem(
                colors,
                clickAction = clickActionState,
                context = context
            )()
        }

        item {
            // LanguageCardItem is the only card given navController.
            LanguageCardItem(
                colors,
                context,
                navController,
                clickAction = clickActionState
            )(this)
        }

        item {
            AboutTitle(modifier)(this)
        }

        item {
            AboutAppCardItem(
                colors,
                context,
                clickAction = clickActionState
            )(this)
        }
    }
}

@Preview
@Composable
private fun WritingBoardSettingPreview() {
    // Preview renders the whole settings screen with a throwaway NavController and the preview's
    // own Context and View.
    WritingBoardSetting(rememberNavController(), LocalContext.current, LocalView.current)
}
