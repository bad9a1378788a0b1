/*
 * Renders the language settings card; a tap runs LanguageClickAction, which either opens the
 * system per-app language screen or, on older Android versions, shows a notice and navigates to an
 * error route.
 */
package com.belrivik.writingboard.ui.setting

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.card.ClickCardLayout

class LanguageCardItem(
    private val cardColors: CardColors,
    private val context: Context,
    private val navController: NavController,
    private val clickAction: MutableState<Boolean>,
) {
    @Composable operator fun invoke(item: LazyItemScope) {
        // The action is rebuilt on each recomposition from the same context, navController and
        // flag. Context must be an Activity, because the action casts it on Android 13 and later.
        ClickCardLayout(
            intent = LanguageClickAction(context, navController, clickAction),
            text = stringResource(R.string.language),
            painter = R.drawable.ic_language,
            contentDescription =  stringResource(R.string.language),
            colors = cardColors,
        )
    }
}
