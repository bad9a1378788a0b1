/*
 * Holds the Material filled icons for the corner buttons as composable lambdas, passed directly as
 * a button's content. Each label is read with stringResource when the lambda composes, so it
 * follows the current configuration. The plain () -> Unit type fits SmallFloatingActionButton's
 * content slot.
 */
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
internal object LayoutButtonIcons {
  /**
   * Every icon has a content description, which is the only label a screen reader gets for these
   * buttons, since they show no text.
   */
  val settingsIcon: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Settings,
      contentDescription = stringResource(R.string.settings),
  ) }

  val editIcon: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Edit,
      contentDescription = stringResource(R.string.edit),
  ) }

  /**
   * Used for LayoutButton's Clean button, which is why it carries the clean-all label rather than
   * a generic delete one.
   */
  val deleteIcon: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.clean_all_texts_button),
  ) }

  val doneIcon: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Done,
      contentDescription = stringResource(R.string.done),
  ) }

  /**
   * Same as doneIcon but with a RowScope receiver, so it fits slots whose content runs in a row;
   * the two types are not interchangeable.
   */
  val doneRowIcon: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Done,
      contentDescription = stringResource(R.string.done),
  ) }

  /** The same icon and label as deleteIcon. */
  val cleanAllIcon: @Composable () -> Unit = { Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.clean_all_texts_button),
  ) }
}
