/*
 * Fills the screen with a centered column on the theme's background, its items spaced 16dp apart:
 * a large extra-bold heading in the tertiary color, three messages in the background's content
 * color, and a closing line in the secondary color.
 */
package com.belrivik.writingboard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrivik.writingboard.R

/** The easter egg screen: its messages, one under another. */
@Composable
fun WritingBoardEE() {
    // background comes before padding, so the color covers the 24dp margin as well as the content.
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.easter_eggs),
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 28.sp,
            fontWeight = FontWeight.ExtraBold
        )
        // The order of this list is the order on screen; a new message needs only its resource id
        // added here.
        listOf(R.string.may_all_people_equal, R.string.may_everyone, R.string.to_the_special_you).forEach {
            Text(stringResource(it), color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
        }
        Text(stringResource(R.string.see_easter_egg_again), color = MaterialTheme.colorScheme.secondary)
    }
}
