/*
 * Renders a settings card labelled with the about-app string and a repository icon; a tap runs
 * OpenGithubAction, which opens the project page in a browser and sets the shared clickAction flag
 * to true.
 */
package com.belrivik.writingboard.ui.setting

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.card.ClickCardLayout

class AboutAppCardItem(
    private val cardColors: CardColors,
    private val context: Context,
    private val clickAction: MutableState<Boolean>,
) {
    @Composable operator fun invoke(item: LazyItemScope) {
            // The action holds only the context and flag, so building a fresh one on each
            // recomposition behaves the same.
            ClickCardLayout(
            intent = OpenGithubAction(context, clickAction),
            text = stringResource(R.string.about_app),
            painter = R.drawable.github_mark,
            contentDescription = stringResource(R.string.about),
            colors = cardColors,
        )
    }
}
