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
 * Every icon here takes a RowScope receiver, matching row-based content slots. The labels come
 * from stringResource inside the lambda, so they follow the current configuration each time they
 * compose.
 */
internal object ComposableSingletonsNavBarStyleKt {
  val lambda_1: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Settings,
      contentDescription = stringResource(R.string.settings),
  ) }

  val lambda_2: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Edit,
      contentDescription = stringResource(R.string.edit),
  ) }

  val lambda_3: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Done,
      contentDescription = stringResource(R.string.done),
  ) }

  val lambda_4: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.clean_all_texts_button),
  ) }

  /**
   * lambda_5 to lambda_8 repeat lambda_1 to lambda_4 in the same order (Settings, Edit, Done,
   * Delete), so both sets show identical icons and labels.
   */
  val lambda_5: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Settings,
      contentDescription = stringResource(R.string.settings),
  ) }

  val lambda_6: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Edit,
      contentDescription = stringResource(R.string.edit),
  ) }

  val lambda_7: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Done,
      contentDescription = stringResource(R.string.done),
  ) }

  val lambda_8: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.clean_all_texts_button),
  ) }
}
