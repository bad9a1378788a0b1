/*
 * A file-private () -> Unit that does nothing when invoked.
 */
package com.belrivik.writingboard.ui.main

private object WritingBoardPreviewAction: () -> Unit {
	override fun invoke() {
	}
}
