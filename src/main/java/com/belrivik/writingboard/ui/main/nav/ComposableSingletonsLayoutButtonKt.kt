package com.belrivik.writingboard.ui.main.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R

/**
 * Holds each composable lambda once as a val, so callers share one instance rather than creating
 * one per recomposition.
 */
internal object ComposableSingletonsLayoutButtonKt {
  val lambda_1: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Settings,
      contentDescription = stringResource(R.string.settings),
  ) }

  val lambda_2: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Edit,
      contentDescription = stringResource(R.string.edit),
  ) }

  val lambda_3: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.clean_all_texts_button),
  ) }

  val lambda_4: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Done,
      contentDescription = stringResource(R.string.done),
  ) }

  /**
   * Same as lambda_4 but with a RowScope receiver, so it fits slots whose content runs in a row;
   * the two types are not interchangeable.
   */
  val lambda_5: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Done,
      contentDescription = stringResource(R.string.done),
  ) }

  val lambda_6: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.clean_all_texts_button),
  ) }
}
