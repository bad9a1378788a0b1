/*
 * Holds the bar style's button icons as composable lambdas, one set for the bottom bar and one for
 * the landscape side bar, each used directly as a button's content. The two sets are separate vals
 * with identical bodies, so a change to one icon or label does not reach its twin; edit both to
 * keep the bars matching.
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
 * Every icon here takes a RowScope receiver, matching row-based content slots. The labels come
 * from stringResource inside the lambda, so they follow the current configuration each time they
 * compose.
 */
internal object NavBarStyleIcons {
  /**
   * The icons are fixed Material vectors and only the text comes from resources, so icon swaps
   * happen here and label changes in the string resources.
   */
  val settingsIcon: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Settings,
      contentDescription = stringResource(R.string.settings),
  ) }

  val editIcon: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Edit,
      contentDescription = stringResource(R.string.edit),
  ) }

  val doneIcon: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Done,
      contentDescription = stringResource(R.string.done),
  ) }

  /**
   * Carries the clean-all label, as LayoutButtonIcons.deleteIcon does, so the clean button reads
   * the same in every style.
   */
  val deleteIcon: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.clean_all_texts_button),
  ) }

  /**
   * The side bar's icons repeat the bottom bar's in the same order (Settings, Edit, Done, Delete),
   * so both sets show identical icons and labels.
   */
  val landscapeSettingsIcon: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Settings,
      contentDescription = stringResource(R.string.settings),
  ) }

  /**
   * LandscapeNavBarEditButton passes this to OutlinedButton, whose content slot has a RowScope
   * receiver, hence the type.
   */
  val landscapeEditIcon: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Edit,
      contentDescription = stringResource(R.string.edit),
  ) }

  val landscapeDoneIcon: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Done,
      contentDescription = stringResource(R.string.done),
  ) }

  val landscapeDeleteIcon: @Composable RowScope.() -> Unit = { Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.clean_all_texts_button),
  ) }
}
